package com.lansano.otpublishers.headless.cmp.ui.tv.datautils

/** State the TV consent screens share: how the container was opened (0: banner first, else the Preference Center). */
class TvDataUtils private constructor() {
    var displayMode = 0

    companion object {
        private val instance = TvDataUtils()

        @JvmStatic
        fun getInstance() = instance
    }
}
