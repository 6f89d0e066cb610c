/*
 * Represents a computation outcome that is either a value or a failure, and both cases carry a
 * list of issues. Succeeded holds a value plus any issues that did not stop the computation.
 * Failed holds only issues and must have at least one. The combinators pass issues along as they
 * chain, so earlier issues stay ahead of later ones. recover can turn a failure back into a
 * success.
 */
package com.sydevia.hcss.parsing

/**
 * A generic `Result`, representing the result of a computation that may have failed.
 * Similar in structure to other conventional Result/Either types, this version
 * also saves any ignored issues from the computation in the result.
 */
sealed class Result<T, I> {

    /**
     * This is null only for Failed; Succeeded overrides it with a non-null type.
     */
    open val value: T?
        get() = when (this) {
            is Failed -> null
            is Succeeded -> _value
        }

    abstract val issues: List<I>

    data class Succeeded<T, I>(internal val _value: T, override val issues: List<I> = emptyList()) : Result<T, I>() {
        override val value: T
            get() = _value
    }

    data class Failed<T, I>(override val issues: List<I>) : Result<T, I>() {
        init {
            // This check means mapFailure throws if its transform returns an empty list.
            if (issues.isEmpty()) throw AssertionError("Failed needs at least one issue")
        }
    }

    inline fun <R> map(transform: (T) -> R): Result<R, I> =
        when (this) {
            is Failed -> Failed(issues)
            is Succeeded -> Succeeded(transform(value), issues)
        }

    fun mapFailure(transform: (List<I>) -> List<I>): Result<T, I> =
        when (this) {
            is Failed -> Failed(transform(issues))
            is Succeeded -> Succeeded(value, issues)
        }

    inline fun <J> mapIssues(transform: (I) -> J): Result<T, J> =
        when (this) {
            is Failed -> Failed(issues.map(transform))
            is Succeeded -> Succeeded(value, issues.map(transform))
        }

    /**
     * Issues from this result come before the transform's issues; for example, Succeeded(1, [a])
     * whose transform returns Failed([b]) gives Failed([a, b]).
     */
    inline fun <R> flatMap(transform: (T) -> Result<out R, I>): Result<R, I> =
        when (this) {
            is Failed -> Failed(issues)
            is Succeeded -> when (val result = transform(value)) {
                is Failed -> Failed(this.issues + result.issues)
                is Succeeded -> Succeeded(result.value, issues + result.issues)
            }
        }

    /**
     * The given value replaces only a Failed; a Succeeded keeps its own value, and removingIssues
     * clears the issues in both cases.
     */
    inline fun recover(value: T, removingIssues: Boolean): Result<T, I> =
        when (this) {
            is Failed -> Succeeded(value, if (removingIssues) emptyList() else issues)
            is Succeeded -> Succeeded(this.value, if (removingIssues) emptyList() else issues)
        }

    /**
     * The new issues are appended after the existing ones, and the case (Failed or Succeeded) is
     * kept.
     */
    inline fun addingIssues(issues: List<I>): Result<T, I> =
        when (this) {
            is Failed -> Failed(this.issues + issues)
            is Succeeded -> Succeeded(value, this.issues + issues)
        }
}
