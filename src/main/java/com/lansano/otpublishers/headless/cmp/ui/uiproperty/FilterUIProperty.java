package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

import androidx.annotation.NonNull;

/**
 * Look and texts of a filter sheet (the mobile list filter, the TV vendor-list filter) or a filter
 * panel. Texts default to "", so a merge always finds a value on the server's side.
 */
public final class FilterUIProperty {
    public String backgroundColor = "", buttonColor = "", dividerColor = "", dialogTitle = "";
    public String titleText = "", iabVendorLabel = "", googleVendorLabel = "", typeHeaderText = "", purposeHeaderText = "";
    @NonNull
    public TextProperty textProperty = new TextProperty(), titleTextProperty = new TextProperty();
    @NonNull
    public ButtonProperty applyButtonProperty = new ButtonProperty();

    private String name = "", label = "", type = "", description = "", layout = "", iconUrl = "", backIconSource = "",
            selectedLabel = "", unselectedLabel = "", rightIcon, closeIcon, leftIcon;
    private BackIconProperty backIcon = new BackIconProperty();
    private TextProperty labelText = new TextProperty(), valueText = new TextProperty(), searchText = new TextProperty(),
            labelStyle = new TextProperty(), headerStyle = new TextProperty(), valueStyle = new TextProperty(),
            placeholderText = new TextProperty();
    private ButtonProperty cancelButton = new ButtonProperty(), selectButton = new ButtonProperty(),
            clearButton = new ButtonProperty();
    private FontProperty font = new FontProperty();
    private UIPropertyConfig configProperty = new UIPropertyConfig();
    private PageHeaderTitleProperty pageHeaderTitle = new PageHeaderTitleProperty();
    private boolean visible = true;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getLabel() { return label; }

    public void setLabel(String label) { this.label = label; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public String getLayout() { return layout; }

    public void setLayout(String layout) { this.layout = layout; }

    public String getIconUrl() { return iconUrl; }

    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }

    public String getBackIconSource() { return backIconSource; }

    public void setBackIconSource(String backIconSource) { this.backIconSource = backIconSource; }

    public BackIconProperty getBackIcon() { return backIcon; }

    public void setBackIcon(BackIconProperty backIcon) { this.backIcon = backIcon; }

    public String getSelectedLabel() { return selectedLabel; }

    public void setSelectedLabel(String selectedLabel) { this.selectedLabel = selectedLabel; }

    public String getUnselectedLabel() { return unselectedLabel; }

    public void setUnselectedLabel(String unselectedLabel) { this.unselectedLabel = unselectedLabel; }

    public String getRightIcon() { return rightIcon; }

    public void setRightIcon(String rightIcon) { this.rightIcon = rightIcon; }

    public String getCloseIcon() { return closeIcon; }

    public void setCloseIcon(String closeIcon) { this.closeIcon = closeIcon; }

    public String getLeftIcon() { return leftIcon; }

    public void setLeftIcon(String leftIcon) { this.leftIcon = leftIcon; }

    @NonNull
    public TextProperty getTitleTextProperty() { return titleTextProperty; }

    public void setTitleTextProperty(@NonNull TextProperty titleTextProperty) { this.titleTextProperty = titleTextProperty; }

    public TextProperty getLabelText() { return labelText; }

    public void setLabelText(TextProperty labelText) { this.labelText = labelText; }

    public TextProperty getValueText() { return valueText; }

    public void setValueText(TextProperty valueText) { this.valueText = valueText; }

    public TextProperty getSearchText() { return searchText; }

    public void setSearchText(TextProperty searchText) { this.searchText = searchText; }

    public TextProperty getLabelStyle() { return labelStyle; }

    public void setLabelStyle(TextProperty labelStyle) { this.labelStyle = labelStyle; }

    public TextProperty getHeaderStyle() { return headerStyle; }

    public void setHeaderStyle(TextProperty headerStyle) { this.headerStyle = headerStyle; }

    public TextProperty getValueStyle() { return valueStyle; }

    public void setValueStyle(TextProperty valueStyle) { this.valueStyle = valueStyle; }

    public TextProperty getPlaceholderText() { return placeholderText; }

    public void setPlaceholderText(TextProperty placeholderText) { this.placeholderText = placeholderText; }

    @NonNull
    public ButtonProperty getApplyButtonProperty() { return applyButtonProperty; }

    public void setApplyButtonProperty(@NonNull ButtonProperty applyButtonProperty) { this.applyButtonProperty = applyButtonProperty; }

    public ButtonProperty getCancelButton() { return cancelButton; }

    public void setCancelButton(ButtonProperty cancelButton) { this.cancelButton = cancelButton; }

    public ButtonProperty getSelectButton() { return selectButton; }

    public void setSelectButton(ButtonProperty selectButton) { this.selectButton = selectButton; }

    public ButtonProperty getClearButton() { return clearButton; }

    public void setClearButton(ButtonProperty clearButton) { this.clearButton = clearButton; }

    public FontProperty getFont() { return font; }

    public void setFont(FontProperty font) { this.font = font; }

    public UIPropertyConfig getConfigProperty() { return configProperty; }

    public void setConfigProperty(UIPropertyConfig configProperty) { this.configProperty = configProperty; }

    public PageHeaderTitleProperty getPageHeaderTitle() { return pageHeaderTitle; }

    public void setPageHeaderTitle(PageHeaderTitleProperty pageHeaderTitle) { this.pageHeaderTitle = pageHeaderTitle; }

    public boolean getVisible() { return visible; }

    public void setVisible(boolean visible) { this.visible = visible; }
}
