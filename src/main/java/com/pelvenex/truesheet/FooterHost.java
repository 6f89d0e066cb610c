package com.pelvenex.truesheet;

/**
 * Interface for sheet components that host a footer view.
 */
public interface FooterHost {

    /** Whether this host has a relative footer. */
    boolean getHasRelativeFooter();

    /** Whether the footer should avoid the keyboard. */
    boolean getFooterAvoidsKeyboard();

    /** Get the absolute top position of the footer. */
    int getAbsoluteFooterTop();

    /** Get the absolute height of the footer. */
    int getAbsoluteFooterHeight();

    /** Get how much of the footer is occluded by the keyboard. */
    int getFooterKeyboardOcclusion();

    /** Called when the footer's layout has changed. */
    void onFooterLayout(int heightDp, int topDp);

    /** Called when the footer should be shown. */
    void showFooter();

    /** Called when the footer should be hidden. */
    void hideFooter();
}
