package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solletix.core.R
import com.solletix.core.models.accounts.Account
import com.solletix.core.viewmodels.accounts.CustomerCardViewModel
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The loyalty card of the store hub and the membership instant app: logo, title row, bar code
 * and its text, with the ids that `toggleLoyaltyInfo` moves and fades.
 */
class CustomerCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val titleView = TextView(context)

    init {
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        column.addView(ImageView(context).apply { id = R.id.loyalty_card_logo })
        column.addView(LinearLayout(context).apply { id = R.id.loyalty_card_title_row; addView(titleView) })
        column.addView(ImageView(context).apply { id = R.id.loyalty_card_bar_code_image })
        column.addView(TextView(context).apply { id = R.id.loyalty_card_bar_code_text; gravity = Gravity.CENTER })
        addView(column)
    }

    /** Shows the account's card: its title, and its membership barcode with the number under it. */
    fun bind(viewModel: CustomerCardViewModel, account: Account): Disposable {
        titleView.text = viewModel.title(account)
        findViewById<TextView>(R.id.loyalty_card_bar_code_text).text = account.membershipBarcode
        setOnClickListener { viewModel.cardTapped() }
        return viewModel.barcode(account, BARCODE_WIDTH, BARCODE_HEIGHT).subscribe { bitmap ->
            findViewById<ImageView>(R.id.loyalty_card_bar_code_image).setImageBitmap(bitmap.getValueOrNull())
        }
    }

    companion object {
        /** The size the barcode is drawn at, in pixels. */
        const val BARCODE_WIDTH = 600
        const val BARCODE_HEIGHT = 160

        /** How far down the bar code moves when the card is collapsed, in pixels. */
        const val HIDDEN_CARD_BARCODE_OFFSET_Y = 120f

        /** The card's offset below the app bar when the bar is expanded, in pixels. */
        const val APP_BAR_EXPANDED_CARD_OFFSET_Y = 400

        /** Heights the header keeps free above the card for its rows, in pixels. */
        const val DEFAULT_RESERVED_SPACE = 48
        const val CARD_RESERVED_SPACE = 160
        const val LOYALTY_LINE_RESERVED_SPACE = 40
        const val LOYALTY_LINE_RESERVED_MARGIN_SPACE = 8
    }
}
