/*
 * Builds a QueryParameter tree from ordered name/value pairs by folding each pair into an empty
 * object in turn, so later pairs replace or append to earlier ones.
 */
package com.solletix.core.library.deeplinks

import java.security.InvalidParameterException

class QueryParameterParser {

    fun parse(params: List<Pair<String, String>>): QueryParameter {
        var result: QueryParameter = QueryParameter.ObjectParam(emptyMap())
        for (param in params) {
            result = parse(param, result)
        }
        return result
    }

    private fun parse(param: Pair<String, String>, intoResult: QueryParameter): QueryParameter {
        if (param.first.contains("[")) {
            // Example: "a[b][]" matches "a", "[b]" and "[]", which gives the path ["a","b",""];
            // characters that match neither alternative are skipped.
            var path = Regex("^([a-z0-9\\-_.]+)|(?:\\[([a-z0-9\\-_.]*)\\])", RegexOption.IGNORE_CASE)
                .findAll(param.first)
                .map {
                    if (it.groups.size != 3) {
                        throw InvalidParameterException("Query parameter has invalid format: $param")
                    }
                    // The leading-name alternative leaves group 2 null, while "[]" gives an empty
                    // string that appends.
                    return@map if (it.groups[2] == null) it.groupValues[1] else it.groupValues[2]
                }
            return intoResult.adding(QueryParameter.StringParam(param.second), path.toList())
        }

        // A name without brackets is one key, so a repeated name replaces the earlier value.
        return intoResult.adding(QueryParameter.StringParam(param.second), param.first)
    }
}
