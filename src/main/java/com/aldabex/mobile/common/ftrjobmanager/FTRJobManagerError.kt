/*
 * Defines the errors a job can fail with, each case building its message from the dependency
 * identifier and the job tag.
 */
package com.aldabex.mobile.common.ftrjobmanager

sealed class FTRJobManagerError private constructor(override val message: String): Throwable() {

    /**
     * A null jobTag is rendered as the text "null" in the message.
     */
    data class UndefinedDependency(val identifier: String, val jobTag: String?):
        FTRJobManagerError("Dependency $identifier is undefined at job $jobTag")

    data class UnsatisfiedDependency(val identifier: String, val jobTag: String?):
        FTRJobManagerError("Dependency $identifier is unsatisfied at job $jobTag")


    data class MissingExecutable(val jobTag: String?):
        FTRJobManagerError("Executable is missing at job ${jobTag}")
}
