package com.sydevia.hcss.parsing

import com.github.h0tk3y.betterParse.parser.ErrorResult

/**
 * A parse failure naming what the parser expected at that place, e.g. "declaration".
 */
data class ExpectationFailed(val label: String) : ErrorResult()
