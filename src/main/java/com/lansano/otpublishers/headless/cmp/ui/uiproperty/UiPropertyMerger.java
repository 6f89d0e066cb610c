/*
 * Merges two instances of one UI property type, an existing one and an updated one, field by
 * field, and returns the existing instance changed in place, or updated itself when existing is
 * null. Most string fields go through the private pickValue: existing keeps a non-empty value, and
 * only an empty one is filled from updated. Some fields, such as visibility, hint text and several
 * dialog fields, take updated's value instead. The banner, dialog, panel and page merges call the
 * smaller merges for their nested parts: text styles through mergeTextStyles, buttons through
 * mergeToggleProperties, and fonts through mergeLabelProperties. CmpConfig.isGoogleCmpEnabled
 * decides whether extra toggle colors and panel header fields are merged, and applyColorSettings
 * separately fills empty footer link colors from a ColorSettings.
 */
package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

import androidx.annotation.NonNull;

import com.lansano.otpublishers.headless.Internal.StringUtils;
import com.lansano.otpublishers.headless.cmp.CmpConfig;

import java.util.Objects;

public final class UiPropertyMerger {

    // Returns the current value unless it is empty, in which case the fallback is used.
    private static String pickValue(String current, String fallback) {
        // The fallback is returned as is, even when it is empty or null, so nearly every caller
        // checks the result again before calling a setter. When both sides are empty, that setter
        // is skipped and existing keeps its own value.
        if (StringUtils.isEmpty(current)) {
            return fallback;
        }
        return current;
    }

    @NonNull
    public static BannerProperties mergeBannerProperties(BannerProperties existing,
            @NonNull BannerProperties updated, GlobalThemeProperty theme) {
        // When there is no existing banner but the theme has a non-empty name, that name is
        // written as the font size of updated's button group text. Updated, changed this way,
        // becomes the result. Without a theme name, updated is returned untouched.
        if (existing == null && theme != null && !StringUtils.isEmpty(theme.themeName)) {
            ButtonGroupProperty buttonGroupProperty = updated.getButtonGroup();
            TextProperty textProperty = buttonGroupProperty.getTextProperty();
            textProperty.setFontSize(theme.themeName);
            buttonGroupProperty.setTextProperty(textProperty);
            updated.setButtonGroup(buttonGroupProperty);
            return updated;
        } else if (existing == null) {
            return updated;
        }
        // Title
        String titleText = pickValue(existing.getTitle(), updated.getTitle());
        // Example: an existing title "" with an updated title "Privacy" gives "Privacy". An
        // existing "Cookies" stays "Cookies" whatever updated holds. If both are empty, the setter
        // is not called.
        if (titleText != null && !StringUtils.isEmpty(titleText)) {
            existing.setTitle(titleText);
        }
        // Back icon (string + url)
        String backIconUrl = pickValue(existing.getBackIconUrl(), updated.getBackIcon().getSource());
        // The existing side is a plain URL string, while the fallback is the source inside
        // updated's back icon object. When a URL is chosen, the back icon object read from updated
        // gets that URL as its source and is set on existing, so existing's URL string and icon
        // source match.
        if (backIconUrl != null && !StringUtils.isEmpty(backIconUrl)) {
            existing.setBackIconUrl(backIconUrl);
            BackIconProperty backIcon = updated.getBackIcon();
            backIcon.setSource(backIconUrl);
            existing.setBackIcon(backIcon);
        }
        // Description
        String description = pickValue(existing.getDescription(), updated.getDescription());
        if (description != null && !StringUtils.isEmpty(description)) {
            existing.setDescription(description);
        }
        // Logo URL
        String logoUrl = pickValue(existing.getLogoUrl(), updated.getLogoUrl());
        if (logoUrl != null && !StringUtils.isEmpty(logoUrl)) {
            existing.setLogoUrl(logoUrl);
        }
        // Text styles
        existing.setTitleText(mergeTextStyles(existing.getTitleText(), updated.getTitleText()));
        // mergeTextStyles reads both of its arguments, so existing and updated must both carry
        // non-null text properties for title, body, button, close and link text.
        existing.setBodyText(mergeTextStyles(existing.getBodyText(), updated.getBodyText()));
        existing.setButtonText(mergeTextStyles(existing.getButtonText(),
                updated.getButtonText()));
        // Button group
        existing.setButtonGroup(mergeButtonGroupWithOptions(existing.getButtonGroup(), updated.getButtonGroup(),
                theme));
        // Close button
        existing.setCloseText(mergeTextStyles(existing.getCloseText(),
                updated.getCloseText()));
        // Link
        existing.setLinkText(mergeTextStyles(existing.getLinkText(),
                updated.getLinkText()));
        // The button group step above passes the theme on, so a non-null theme changes how the
        // group's font size is chosen (see mergeButtonGroupWithOptions).
        return existing;
    }

    @NonNull
    public static UIPropertyConfig mergeButtonProperties(
            @NonNull UIPropertyConfig existing, @NonNull UIPropertyConfig updated) {
        // The five colors keep existing's non-empty values and take updated's only where
        // existing's are empty.
        String placeholderTextColor = pickValue(existing.getPlaceholderTextColor(), updated.getPlaceholderTextColor());
        if (placeholderTextColor != null && !StringUtils.isEmpty(placeholderTextColor)) {
            existing.setPlaceholderTextColor(placeholderTextColor);
        }

        String clearButtonColor = pickValue(existing.getClearButtonColor(), updated.getClearButtonColor());
        if (clearButtonColor != null && !StringUtils.isEmpty(clearButtonColor)) {
            existing.setClearButtonColor(clearButtonColor);
        }

        String iconColor = pickValue(existing.getIconColor(), updated.getIconColor());
        if (iconColor != null && !StringUtils.isEmpty(iconColor)) {
            existing.setIconColor(iconColor);
        }

        String textColor = pickValue(existing.getTextColor(), updated.getTextColor());
        if (textColor != null && !StringUtils.isEmpty(textColor)) {
            existing.setTextColor(textColor);
        }

        String backgroundColor = pickValue(existing.getBackgroundColor(), updated.getBackgroundColor());
        if (backgroundColor != null && !StringUtils.isEmpty(backgroundColor)) {
            existing.setBackgroundColor(backgroundColor);
        }

        // Hint text reverses that precedence: a non-empty hint from updated replaces existing's,
        // even when existing already has one.
        if (!StringUtils.isEmpty(updated.getHintText())) {
            existing.setHintText(updated.getHintText());
        }
        return existing;
    }

    @NonNull
    public static LinkProperties2 mergeLinkProperties(@NonNull LinkProperties2 existing, @NonNull LinkProperties2 updated) {
        // URL and label follow the same existing-first rule; updated only fills empty fields.
        String urlText = pickValue(existing.getUrl(), updated.getUrl());
        if (urlText != null && !StringUtils.isEmpty(urlText)) {
            existing.setUrl(urlText);
        }
        String labelText = pickValue(existing.getLabel(), updated.getLabel());
        if (labelText != null && !StringUtils.isEmpty(labelText)) {
            existing.setLabel(labelText);
        }
        return existing;
    }

    @NonNull
    public static ButtonProperty mergeToggleProperties(@NonNull ButtonProperty existing, @NonNull ButtonProperty updated) {

        String textColor = pickValue(existing.getTextColor(), updated.getTextColor());
        if (textColor != null && !StringUtils.isEmpty(textColor)) {
            existing.setTextColor(textColor);
        }

        String borderColor = pickValue(existing.getBorderColor(), updated.getBorderColor());
        if (borderColor != null && !StringUtils.isEmpty(borderColor)) {
            existing.setBorderColor(borderColor);
        }

        String backgroundColor = pickValue(existing.getBackgroundColor(), updated.getBackgroundColor());
        if (backgroundColor != null && !StringUtils.isEmpty(backgroundColor)) {
            existing.setBackgroundColor(backgroundColor);
        }

        // Visibility always follows updated, whatever existing held.
        existing.setVisible(updated.getVisible());
        existing.setFont(mergeLabelProperties(existing.getFont(), updated.getFont()));
        // With the Google CMP flag on, hover and focus colors are copied from updated even when
        // they are empty, replacing existing's values. With the flag off, neither color is touched
        // here.
        if (CmpConfig.isGoogleCmpEnabled()) {
            existing.setHoverColor(updated.getHoverColor());
            existing.setFocusColor(updated.getFocusColor());
        }
        return existing;
    }

    @NonNull
    public static TextProperty mergeTextDefaults(@NonNull TextProperty existing, @NonNull TextProperty updated) {
        // Only the color comes from updated here. Unlike mergeTextStyles, updated's color replaces
        // existing's whenever it is non-empty. The font family, size and font are read from
        // existing and written back to it, so updated's font values are not used.
        String textColor = updated.getColorValue();
        if (textColor != null && !StringUtils.isEmpty(textColor)) {
            existing.setColorValue(textColor);
        }

        String fontFamily = existing.getFontFamily();
        if (fontFamily != null && !StringUtils.isEmpty(fontFamily)) {
            existing.setFontFamily(fontFamily);
        }

        String fontSize = existing.getFontSize();
        if (fontSize != null && !StringUtils.isEmpty(fontSize)) {
            existing.setFontSize(fontSize);
        }

        existing.setFont(existing.getFont());
        return existing;
    }

    @NonNull
    public static ButtonProperty mergeToggleDefaults(
            @NonNull ButtonProperty existing, @NonNull ButtonProperty updated) {
        String toggleText = existing.getTextColor();
        if (toggleText != null && !StringUtils.isEmpty(toggleText)) {
            existing.setTextColor(toggleText);
        }

        String toggleBorderText = existing.getBorderColor();
        if (toggleBorderText != null && !StringUtils.isEmpty(toggleBorderText)) {
            existing.setBorderColor(toggleBorderText);
        }

        // Only updated's hover color is used, and it overrides existing's when non-empty. Text
        // color, border color and font are read from existing and written back to it.
        String toggleHoverText = updated.getHoverColor();
        if (toggleHoverText != null && !StringUtils.isEmpty(toggleHoverText)) {
            existing.setHoverColor(toggleHoverText);
        }

        existing.setFont(existing.getFont());

        return existing;
    }

    @NonNull
    public static TextProperty mergeTextStyles(@NonNull TextProperty existing, @NonNull TextProperty updated) {
        String textColor = pickValue(existing.getColorValue(), updated.getColorValue());
        if (textColor != null && !StringUtils.isEmpty(textColor)) {
            existing.setColorValue(textColor);
        }

        String fontFamily = pickValue(existing.getFontFamily(), updated.getFontFamily());
        if (fontFamily != null && !StringUtils.isEmpty(fontFamily)) {
            existing.setFontFamily(fontFamily);
        }

        // The color flag is held as a string, such as "true", and merges on its own by the
        // existing-first rule, whichever color was chosen above.
        String isColorEnabled = pickValue(existing.getColorEnabled(), updated.getColorEnabled());
        if (isColorEnabled != null && !StringUtils.isEmpty(isColorEnabled)) {
            existing.setColorEnabled(isColorEnabled);
        }

        String fontSize = pickValue(existing.getFontSize(), updated.getFontSize());
        if (fontSize != null && !StringUtils.isEmpty(fontSize)) {
            existing.setFontSize(fontSize);
        }

        // Only the font family inside the font is merged; see mergeLabelProperties.
        existing.setFont(mergeLabelProperties(existing.getFont(), updated.getFont()));
        return existing;
    }

    @NonNull
    public static TextProperty mergeTextProperties(@NonNull TextProperty existing, @NonNull TextProperty updated) {
        // Merges only the font size and the font's family. Existing's color and color flag stay as
        // they are.
        String fontSize = pickValue(existing.getFontSize(), updated.getFontSize());
        if (fontSize != null && !StringUtils.isEmpty(fontSize)) {
            existing.setFontSize(fontSize);
        }

        existing.setFont(mergeLabelProperties(existing.getFont(), updated.getFont()));
        return existing;
    }

    @NonNull
    public static ButtonGroupProperty mergeButtonGroup(@NonNull ButtonGroupProperty existing, @NonNull ButtonGroupProperty updated) {
        TextProperty existingText = existing.getTextProperty();
        TextProperty updatedText = updated.getTextProperty();
        String buttonTextColor = pickValue(existingText.getColorValue(), updatedText.getColorValue());
        if (buttonTextColor != null && !StringUtils.isEmpty(buttonTextColor)) {
            // Whenever a button text color is chosen, including existing's own, the color flag is
            // set to "true", overriding whatever flag existing had.
            existingText.setColorValue(buttonTextColor);
            // Keep color enabled in sync
            existingText.setColorEnabled(String.valueOf(true));
        }

        String fontFamily = pickValue(existingText.getFontFamily(), updatedText.getFontFamily());
        if (fontFamily != null && !StringUtils.isEmpty(fontFamily)) {
            existingText.setFontFamily(fontFamily);
        }

        String activePassive = pickValue(existingText.getFontSize(), updatedText.getFontSize());
        if (activePassive != null && !StringUtils.isEmpty(activePassive)) {
            existingText.setFontSize(activePassive);
        }

        existingText.setFont(mergeLabelProperties(existingText.getFont(), updatedText.getFont()));
        // The text property is changed in place and then set back on existing before the title is
        // merged.
        existing.setTextProperty(existingText);
        // Title
        String buttonTitle = pickValue(existing.getTitle(), updated.getTitle());
        if (buttonTitle != null && !StringUtils.isEmpty(buttonTitle)) {
            existing.setTitle(buttonTitle);
        }
        return existing;
    }

    @NonNull
    public static ButtonGroupProperty mergeButtonGroupWithOptions(
            @NonNull ButtonGroupProperty existing, @NonNull ButtonGroupProperty updated, GlobalThemeProperty theme) {
        // With no theme, the result is exactly that of mergeButtonGroup.
        if (theme == null) {
            return mergeButtonGroup(existing, updated);
        }
        TextProperty existingText = existing.getTextProperty();
        TextProperty updatedText = updated.getTextProperty();
        String buttonTextColor = pickValue(existingText.getColorValue(), updatedText.getColorValue());
        if (buttonTextColor != null && !StringUtils.isEmpty(buttonTextColor)) {
            existingText.setColorValue(buttonTextColor);
            // Keep color enabled in sync
            existingText.setColorEnabled(String.valueOf(true));
        }

        String fontFamily = pickValue(existingText.getFontFamily(), updatedText.getFontFamily());
        if (fontFamily != null && !StringUtils.isEmpty(fontFamily)) {
            existingText.setFontFamily(fontFamily);
        }

        // Font size is chosen in this order: existing's, then the theme name, then updated's.
        // Example: existing "", theme "14" and updated "16" gives "14"; existing "12" gives "12".
        // With existing "" and theme "", pickValue returns "", so the check below falls through to
        // "16".
        String fontSize = pickValue(existingText.getFontSize(), theme.themeName);
        if (fontSize == null || StringUtils.isEmpty(fontSize)) {
            fontSize = updatedText.getFontSize();
        }
        if (fontSize != null && !StringUtils.isEmpty(fontSize)) {
            existingText.setFontSize(fontSize);
        }

        existingText.setFont(mergeLabelProperties(existingText.getFont(), updatedText.getFont()));
        existing.setTextProperty(existingText);
        String buttonTitle = pickValue(existing.getTitle(), updated.getTitle());
        if (buttonTitle != null && !StringUtils.isEmpty(buttonTitle)) {
            existing.setTitle(buttonTitle);
        }
        return existing;
    }

    @NonNull
    public static DialogProperties mergeDialogProperties(@NonNull DialogProperties existing, @NonNull DialogProperties updated) {

        ButtonProperty existingCloseBtn = existing.getCloseButton();
        ButtonProperty updatedCloseBtn = updated.getCloseButton();
        // mergeToggleProperties changes existingCloseBtn in place and returns it, so
        // mergedCloseBtn and existingCloseBtn are the same object from here on. The merge also
        // copies updated's visibility and, under the Google CMP flag, its hover and focus colors.
        ButtonProperty mergedCloseBtn = mergeToggleProperties(existingCloseBtn,updatedCloseBtn);

        // The icon URL is filled only when existing has none and updated has one; a non-empty
        // existing icon URL is never replaced.
        if (StringUtils.isEmpty(existingCloseBtn.getIconUrl()) && !StringUtils.isEmpty(updatedCloseBtn.getIconUrl())) {
            mergedCloseBtn.setIconUrl(updatedCloseBtn.getIconUrl());
        }
        String closeBtnBorderColor = pickValue(existingCloseBtn.getBorderColor(),updatedCloseBtn.getBorderColor());
        if ( closeBtnBorderColor != null && !StringUtils.isEmpty(closeBtnBorderColor)) {
            mergedCloseBtn.setBorderColor(closeBtnBorderColor);
        }
        existing.setCloseButton(mergedCloseBtn);


        // Back icon (string + url)
        String backIconUrl = pickValue(existing.getBackIconSource(), updated.getBackIconSource());
        if (backIconUrl == null || StringUtils.isEmpty(backIconUrl)) {
            backIconUrl = pickValue(backIconUrl, updated.getBackIcon().getSource());
        }
        if (backIconUrl != null && !StringUtils.isEmpty(backIconUrl)) {
            existing.setBackIconSource(backIconUrl);
            existing.getBackIcon().setSource(backIconUrl);
        }
        // Logo URL
        if (!StringUtils.isEmpty(updated.getLogoUrl())) {
            existing.setLogoUrl(updated.getLogoUrl());
        }
        // Description
        if (!StringUtils.isEmpty(updated.getDescription())) {
            existing.setDescription(updated.getDescription());
        }
        // Title
        if (!StringUtils.isEmpty(updated.getTitle())) {
            existing.setTitle(updated.getTitle());
        }
        // Theme
        if (!StringUtils.isEmpty(updated.getTheme())) {
            existing.setTheme(updated.getTheme());
        }

        // A non-empty updated hover color overrides the close button's hover color whatever the
        // Google CMP flag is; the flag only decides whether mergeToggleProperties already copied
        // it.
        if (!StringUtils.isEmpty(updated.getCloseButton().getHoverColor())) {
            existing.getCloseButton().setHoverColor(updated.getCloseButton().getHoverColor());
        }

        return existing;
    }

    public static FilterUIProperty mergePanelProperties(FilterUIProperty existing, FilterUIProperty updated) {
        // A null existing panel yields updated unchanged. Updated is not checked for null and is
        // read from below.
        if (existing == null) {
            return updated;
        }
        // String + back icon
        String backIconUrl = pickValue(existing.getBackIconSource(), updated.getBackIconSource());
        // This follows the banner pattern, except that the fallback is updated's source string
        // rather than the source inside its back icon object.
        if (backIconUrl != null && !StringUtils.isEmpty(backIconUrl)) {
            existing.setBackIconSource(backIconUrl);
            BackIconProperty backIcon = updated.getBackIcon();
            backIcon.setSource(backIconUrl);
            existing.setBackIcon(backIcon);
        }

        String nameText = pickValue(existing.getName(), updated.getName());
        if (nameText != null && !StringUtils.isEmpty(nameText)) {
            existing.setName(nameText);
        }

        String labelText = pickValue(existing.getLabel(), updated.getLabel());
        if (labelText != null && !StringUtils.isEmpty(labelText)) {
            existing.setLabel(labelText);
        }

        // Text styles
        existing.setLabelStyle(mergeTextStyles(existing.getLabelStyle(), updated.getLabelStyle()));
        existing.setHeaderStyle(mergeTextStyles(existing.getHeaderStyle(), updated.getHeaderStyle()));
        // The placeholder text merges only its font size and font family.
        existing.setPlaceholderText(mergeTextProperties(existing.getPlaceholderText(), updated.getPlaceholderText()));

        String iconUrlText = pickValue(existing.getIconUrl(), updated.getIconUrl());
        // requireNonNull throws a NullPointerException when pickValue yields null, for example
        // when existing's icon URL is empty and updated's is null. An empty result passes and is
        // written to existing.
        Objects.requireNonNull(iconUrlText);
        existing.setIconUrl(iconUrlText);

        existing.setFont(mergeLabelProperties(existing.getFont(), updated.getFont()));

        // Both buttons go through mergeToggleProperties, so their visibility is taken from
        // updated.
        existing.setSelectButton(mergeToggleProperties(existing.getSelectButton(), updated.getSelectButton()));
        existing.setClearButton(mergeToggleProperties(existing.getClearButton(), updated.getClearButton()));

        String selectedLabelText = pickValue(existing.getSelectedLabel(), updated.getSelectedLabel());
        // This uses the same null check as the icon URL; an exception here leaves the fields set
        // above already merged.
        Objects.requireNonNull(selectedLabelText);
        existing.setSelectedLabel(selectedLabelText);

        String unselectedLabelText = pickValue(existing.getUnselectedLabel(),updated.getUnselectedLabel());
        Objects.requireNonNull(unselectedLabelText);
        existing.setUnselectedLabel(unselectedLabelText);
        existing.setValueStyle(mergeTextStyles(existing.getValueStyle(), updated.getValueStyle()));

        String descriptionText = pickValue(existing.getDescription(), updated.getDescription());
        if (descriptionText != null && !StringUtils.isEmpty(descriptionText)) {
            existing.setDescription(descriptionText);
        }
        String layoutText = pickValue(existing.getLayout(), updated.getLayout());
        if (layoutText != null && !StringUtils.isEmpty(layoutText)) {
            existing.setLayout(layoutText);
        }
        if (CmpConfig.isGoogleCmpEnabled()) {
            TextProperty updatedTitle = updated.getPageHeaderTitle().getTextProperty();
            PageHeaderTitleProperty existingTitle = existing.getPageHeaderTitle();
            // A font size set on the existing title takes precedence over the updated one
            String titleFontSize = existingTitle.getTextProperty().getFontSize();
            if (!StringUtils.isEmpty(titleFontSize)) {
                updatedTitle.setFontSize(titleFontSize);
            }
            // The returned font is existing's font object with its family filled from updated. It
            // is placed on updated's title text, which already carries existing's font size when
            // that was non-empty.
            FontProperty titleFont = mergeLabelProperties(existingTitle.getTextProperty().getFont(), updated.getPageHeaderTitle().getTextProperty().getFont());
            updated.getPageHeaderTitle().getTextProperty().setFont(titleFont);
            // Updated's whole page header title then replaces existing's, so every other title
            // field comes from updated.
            existing.setPageHeaderTitle(updated.getPageHeaderTitle());
            String rightIcon = updated.getRightIcon();
            // Each icon from updated replaces existing's whenever it is non-null, even when it is
            // an empty string.
            if (rightIcon != null) {
                existing.setRightIcon(rightIcon);
            }
            String closeIcon = updated.getCloseIcon();
            if (closeIcon != null) {
                existing.setCloseIcon(closeIcon);
            }
            String leftIcon = updated.getLeftIcon();
            if (leftIcon != null) {
                existing.setLeftIcon(leftIcon);
            }
        }
        // Visibility always follows updated.
        existing.setVisible(updated.getVisible());
        return existing;
    }

    @NonNull
    public static FontProperty mergeLabelProperties(@NonNull FontProperty existing, @NonNull FontProperty updated) {
        // Only the font family is merged; nothing else in updated's font is read.
        String fontFamilyText = pickValue(existing.getFontFamily(), updated.getFontFamily());
        if (fontFamilyText != null && !StringUtils.isEmpty(fontFamilyText)) {
            existing.setFontFamily(fontFamilyText);
        }

        return existing;
    }

    @NonNull
    public static FilterUIProperty mergePageProperties(FilterUIProperty existing, @NonNull FilterUIProperty updated) {
        // A null existing page yields updated unchanged.
        if (existing == null) {
            return updated;
        }

        String filterName = pickValue(existing.getName(), updated.getName());
        if (filterName != null && !StringUtils.isEmpty(filterName)) {
            existing.setName(filterName);
        }

        // The fallback comes from updated's back icon object, whose source is then overwritten
        // with the chosen URL before the object is set on existing.
        String backIconUrl = pickValue(existing.getBackIconSource(), updated.getBackIcon().getSource());
        if (backIconUrl != null && !StringUtils.isEmpty(backIconUrl)) {
            existing.setBackIconSource(backIconUrl);
            BackIconProperty backIcon = updated.getBackIcon();
            backIcon.setSource(backIconUrl);
            existing.setBackIcon(backIcon);
        }

        existing.setTitleTextProperty(mergeTextStyles(existing.getTitleTextProperty(), updated.getTitleTextProperty()));
        existing.setLabelText(mergeTextStyles(existing.getLabelText(), updated.getLabelText()));
        existing.setValueText(mergeTextStyles(existing.getValueText(), updated.getValueText()));

        existing.setCancelButton(mergeToggleProperties(existing.getCancelButton(), updated.getCancelButton()));
        existing.setApplyButtonProperty(mergeToggleProperties(existing.getApplyButtonProperty(), updated.getApplyButtonProperty()));

        // The description is picked first but written last, after the label and type pass their
        // null checks. A NullPointerException there leaves existing partly merged.
        String pageDescription = pickValue(existing.getDescription(), updated.getDescription());
        String pageLabel = pickValue(existing.getLabel(), updated.getLabel());
        Objects.requireNonNull(pageLabel);
        existing.setLabel(pageLabel);
        String pageType = pickValue(existing.getType(), updated.getType());
        Objects.requireNonNull(pageType);
        existing.setType(pageType);
        if (pageDescription != null && !StringUtils.isEmpty(pageDescription)) {
            existing.setDescription(pageDescription);
        }

        // The nested config keeps existing's colors, but updated's non-empty hint text wins.
        existing.setConfigProperty(
                mergeButtonProperties(existing.getConfigProperty(), updated.getConfigProperty()));

        existing.setSearchText(mergeTextStyles(existing.getSearchText(), updated.getSearchText()));
        // Visibility always follows updated.
        existing.setVisible(updated.getVisible());
        return existing;
    }

    public static FooterProperties applyColorSettings(@NonNull ColorSettings colors, @NonNull FooterProperties footer) {

        // Each footer link text gets a color only when its own color is empty and the matching
        // setting is non-empty: policy takes the title color, privacy the body color and cookie
        // the button color. The color flag is then set to "true".
        TextProperty fp = footer.getPolicyLinkText();
        if (StringUtils.isEmpty(fp.getColorValue()) && !StringUtils.isEmpty(colors.getTitleColor())) {
            fp.setColorValue(colors.getTitleColor());
            fp.setColorEnabled(String.valueOf(true));
            footer.setPolicyLinkText(fp);
        }

        TextProperty fc = footer.getPrivacyLinkText();
        if (StringUtils.isEmpty(fc.getColorValue()) && !StringUtils.isEmpty(colors.getBodyColor())) {
            fc.setColorValue(colors.getBodyColor());
            fc.setColorEnabled(String.valueOf(true));
            footer.setPrivacyLinkText(fc);
        }

        TextProperty fb = footer.getCookieLinkText();
        if (StringUtils.isEmpty(fb.getColorValue()) && !StringUtils.isEmpty(colors.getButtonColor())) {
            fb.setColorValue(colors.getButtonColor());
            fb.setColorEnabled(String.valueOf(true));
            footer.setCookieLinkText(fb);
        }

        LinkProperties2 link = footer.getLink();
        if (StringUtils.isEmpty(link.getUrl()) && !StringUtils.isEmpty(colors.getLinkColor())) {
            link.setUrl(colors.getLinkColor());
            footer.setLink(link);
        }

        // The footer text from the settings overrides the footer's own text whenever it is
        // non-empty.
        if (!StringUtils.isEmpty(colors.getFooterText())) {
            footer.setText(colors.getFooterText());
        }

        // The same footer instance is returned, changed in place.
        return footer;
    }
}
