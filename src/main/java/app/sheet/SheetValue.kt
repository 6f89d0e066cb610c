package app.sheet

/** Whether a SheetState counts as expanded or collapsed. */
enum class SheetValue {
    Collapsed,
    Expanded
}
