package com.solletix.core.library.components

/** Java-side builder for [ComponentLayout]; sizes, margins and padding are in dp. */
class ComponentLayoutBuilder {
    private var width = ComponentLayout.WRAP_CONTENT_SIZE
    private var height = ComponentLayout.WRAP_CONTENT_SIZE
    private var gravity = -1
    private var weight = 0f
    private var margins: IntArray? = null
    private var padding: IntArray? = null
    private var minimumHeight = 0
    private var elevation = 0f

    fun setWidth(width: Int) = apply { this.width = width }
    fun setHeight(height: Int) = apply { this.height = height }
    fun setWidthMatchParent() = setWidth(ComponentLayout.MATCH_PARENT_SIZE)
    fun setHeightWrapContent() = setHeight(ComponentLayout.WRAP_CONTENT_SIZE)
    fun setGravity(gravity: Int) = apply { this.gravity = gravity }
    fun setWeight(weight: Float) = apply { this.weight = weight }
    fun setMinimumHeight(minimumHeight: Int) = apply { this.minimumHeight = minimumHeight }
    fun setElevation(elevation: Float) = apply { this.elevation = elevation }
    fun setMargins(left: Int, top: Int, right: Int, bottom: Int) = apply { margins = intArrayOf(left, top, right, bottom) }

    /** Horizontal and vertical padding, applied to both sides. */
    fun setPadding(horizontal: Int, vertical: Int) = apply { padding = intArrayOf(horizontal, vertical, horizontal, vertical) }

    fun build() = ComponentLayout(width, height, gravity, weight, elevation, margins = margins, padding = padding, minimumHeight = minimumHeight)
}
