/*
 * Builds a Material Design 3 color scheme from one seed color and exports it as hex text.
 * createScheme converts the ARGB seed to HCT and builds a tonal-spot DynamicScheme for light or
 * dark. It then resolves 48 library color roles through resolveColor into Compose Colors.
 * toColorMap turns each of those roles into a "#RRGGBBAA" string with toHexString, which moves the
 * alpha byte from the front of the packed int to the back. isDynamicColorAvailable is fixed once
 * from the SDK level when the top-level values are initialised, while isDarkMode rereads the
 * current configuration on every call.
 */
package app.colors

import com.google.android.material.color.utilities.SchemeTonalSpot
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.google.android.material.color.utilities.DynamicColor
import com.google.android.material.color.utilities.DynamicScheme
import com.google.android.material.color.utilities.Hct
import com.google.android.material.color.utilities.MaterialDynamicColors

/*
 * Material You color scheme generator.
 *
 * Uses the Material Color Utilities dynamic colors to build a Material Design 3
 * color scheme from a seed color, for Light and Dark mode.
 */

// ==================== Device Capability Detection ====================

/**
 * Check if Android 12+ is available, supporting system-level dynamic color
 */
val isDynamicColorAvailable: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

/**
 * Check if device is in dark mode
 */
fun Context.isDarkMode(): Boolean {
    // uiMode packs several fields into one Int, and masking keeps only the night bits. As a
    // result, UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED both give false, and only an explicit
    // night setting gives true.
    val currentMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return currentMode == Configuration.UI_MODE_NIGHT_YES
}

// ==================== Dynamic Color Scheme Generation ====================

/**
 * Generate dynamic color scheme (Material You)
 * @param sourceColor Seed color (ARGB)
 * @param isDark Whether to generate Dark Mode colors
 * @return ColorScheme containing 48 Material Design 3 colors
 */
fun createScheme(sourceColor: Int, isDark: Boolean): ColorScheme {
    // Hct.fromInt converts the packed ARGB seed into the hue, chroma and tone model that the
    // library's schemes are built from.
    val hct = Hct.fromInt(sourceColor)
    // The tonal-spot scheme derives its tonal palettes from the seed. isDark picks light or dark
    // tones for every role, and the third argument is the contrast level, here the library's
    // standard level of 0.0.
    val scheme = SchemeTonalSpot(hct, isDark, 0.0)
    // MaterialDynamicColors only hands out color rules. No color is fixed until a rule is
    // evaluated against a scheme, so the same rules serve both light and dark.
    val dynamicColor = MaterialDynamicColors()

    // Each role is resolved independently against the same scheme, so the argument order carries
    // no dependency. The trailing numbers count the roles up to 48, matching the 48 keys written
    // by toColorMap. A role added here must also be added there, or the exported map will lack it.
    return ColorScheme(
        // Primary series
        primary = resolveColor(scheme, dynamicColor.primary()),           // 1
        onPrimary = resolveColor(scheme, dynamicColor.onPrimary()),         // 2
        primaryContainer = resolveColor(scheme, dynamicColor.primaryContainer()),  // 3
        onPrimaryContainer = resolveColor(scheme, dynamicColor.onPrimaryContainer()), // 4
        inversePrimary = resolveColor(scheme, dynamicColor.inversePrimary()),    // 5

        // Secondary series
        secondary = resolveColor(scheme, dynamicColor.secondary()),         // 6
        onSecondary = resolveColor(scheme, dynamicColor.onSecondary()),       // 7
        secondaryContainer = resolveColor(scheme, dynamicColor.secondaryContainer()), // 8
        onSecondaryContainer = resolveColor(scheme, dynamicColor.onSecondaryContainer()), // 9

        // Tertiary series
        tertiary = resolveColor(scheme, dynamicColor.tertiary()),          // 10
        onTertiary = resolveColor(scheme, dynamicColor.onTertiary()),        // 11
        tertiaryContainer = resolveColor(scheme, dynamicColor.tertiaryContainer()), // 12
        onTertiaryContainer = resolveColor(scheme, dynamicColor.onTertiaryContainer()), // 13

        // Surface series
        background = resolveColor(scheme, dynamicColor.background()),        // 14
        onBackground = resolveColor(scheme, dynamicColor.onBackground()),      // 15
        surface = resolveColor(scheme, dynamicColor.surface()),           // 16
        onSurface = resolveColor(scheme, dynamicColor.onSurface()),         // 17
        surfaceVariant = resolveColor(scheme, dynamicColor.surfaceVariant()),    // 18
        onSurfaceVariant = resolveColor(scheme, dynamicColor.onSurfaceVariant()),  // 19
        surfaceTint = resolveColor(scheme, dynamicColor.surfaceTint()),       // 20
        inverseSurface = resolveColor(scheme, dynamicColor.inverseSurface()),    // 21
        inverseOnSurface = resolveColor(scheme, dynamicColor.inverseOnSurface()),  // 22

        // Error series
        error = resolveColor(scheme, dynamicColor.error()),             // 23
        onError = resolveColor(scheme, dynamicColor.onError()),           // 24
        errorContainer = resolveColor(scheme, dynamicColor.errorContainer()),    // 25
        onErrorContainer = resolveColor(scheme, dynamicColor.onErrorContainer()),  // 26

        // Border series
        outline = resolveColor(scheme, dynamicColor.outline()),           // 27
        outlineVariant = resolveColor(scheme, dynamicColor.outlineVariant()),    // 28

        // Other
        scrim = resolveColor(scheme, dynamicColor.scrim()),             // 29

        // Surface container series
        surfaceBright = resolveColor(scheme, dynamicColor.surfaceBright()),     // 30
        surfaceDim = resolveColor(scheme, dynamicColor.surfaceDim()),        // 31
        surfaceContainer = resolveColor(scheme, dynamicColor.surfaceContainer()),  // 32
        surfaceContainerHigh = resolveColor(scheme, dynamicColor.surfaceContainerHigh()), // 33
        surfaceContainerHighest = resolveColor(scheme, dynamicColor.surfaceContainerHighest()), // 34
        surfaceContainerLow = resolveColor(scheme, dynamicColor.surfaceContainerLow()), // 35
        surfaceContainerLowest = resolveColor(scheme, dynamicColor.surfaceContainerLowest()), // 36

        // Primary fixed series
        primaryFixed = resolveColor(scheme, dynamicColor.primaryFixed()),      // 37
        primaryFixedDim = resolveColor(scheme, dynamicColor.primaryFixedDim()),   // 38
        onPrimaryFixed = resolveColor(scheme, dynamicColor.onPrimaryFixed()),    // 39
        onPrimaryFixedVariant = resolveColor(scheme, dynamicColor.onPrimaryFixedVariant()), // 40

        // Secondary fixed series
        secondaryFixed = resolveColor(scheme, dynamicColor.secondaryFixed()),    // 41
        secondaryFixedDim = resolveColor(scheme, dynamicColor.secondaryFixedDim()), // 42
        onSecondaryFixed = resolveColor(scheme, dynamicColor.onSecondaryFixed()),  // 43
        onSecondaryFixedVariant = resolveColor(scheme, dynamicColor.onSecondaryFixedVariant()), // 44

        // Tertiary fixed series
        tertiaryFixed = resolveColor(scheme, dynamicColor.tertiaryFixed()),     // 45
        tertiaryFixedDim = resolveColor(scheme, dynamicColor.tertiaryFixedDim()),  // 46
        onTertiaryFixed = resolveColor(scheme, dynamicColor.onTertiaryFixed()),   // 47
        onTertiaryFixedVariant = resolveColor(scheme, dynamicColor.onTertiaryFixedVariant()) // 48
    )
}



/**
 * Evaluates one library color rule against the given scheme and wraps the packed ARGB Int it
 * returns in a Compose Color. Every role in createScheme passes through here, so a scheme change
 * is reflected in all 48 roles.
 */
private fun resolveColor(scheme: DynamicScheme, dynamicColor: DynamicColor): Color {
    return Color(dynamicColor.getArgb(scheme))
}



/**
 * Convert a color to hex string (#RRGGBBAA)
 */
fun toHexString(color: Color): String {
    // toArgb packs the color as a signed 32-bit ARGB Int. ushr 24 brings alpha down to the low
    // byte without sign extension, and shl 8 pushes RGB up while shifting the old alpha bits out.
    // For example, opaque red 0xFFFF0000 gives 0xFF from the first part and 0xFF000000 from the
    // second, combined 0xFF0000FF.
    val raw = color.toArgb()
    // Move the alpha byte from the front to the end
    val argb = ((raw ushr 24) and 0xFF) or (raw shl 8)
    // %08X prints the Int as eight uppercase hex digits, treating negative values as unsigned and
    // padding with zeros. Opaque red therefore comes out as "#FF0000FF" and fully transparent
    // black (raw 0) as "#00000000".
    return String.format("#%08X", argb)
}

// ==================== Convert to Color Map ====================

/**
 * Convert ColorScheme to a map of color names to hex strings
 */
fun ColorScheme.toColorMap(): Map<String, String> {
    // Keys are the ColorScheme property names, one per role and 48 in total. mapOf keeps insertion
    // order, so iteration follows the order listed here. Every value passes through toHexString,
    // so all values share the "#RRGGBBAA" layout.
    return mapOf(
        "primary" to toHexString(primary),
        "onPrimary" to toHexString(onPrimary),
        "primaryContainer" to toHexString(primaryContainer),
        "onPrimaryContainer" to toHexString(onPrimaryContainer),
        "inversePrimary" to toHexString(inversePrimary),
        "secondary" to toHexString(secondary),
        "onSecondary" to toHexString(onSecondary),
        "secondaryContainer" to toHexString(secondaryContainer),
        "onSecondaryContainer" to toHexString(onSecondaryContainer),
        "tertiary" to toHexString(tertiary),
        "onTertiary" to toHexString(onTertiary),
        "tertiaryContainer" to toHexString(tertiaryContainer),
        "onTertiaryContainer" to toHexString(onTertiaryContainer),
        "background" to toHexString(background),
        "onBackground" to toHexString(onBackground),
        "surface" to toHexString(surface),
        "onSurface" to toHexString(onSurface),
        "surfaceVariant" to toHexString(surfaceVariant),
        "onSurfaceVariant" to toHexString(onSurfaceVariant),
        "surfaceTint" to toHexString(surfaceTint),
        "inverseSurface" to toHexString(inverseSurface),
        "inverseOnSurface" to toHexString(inverseOnSurface),
        "error" to toHexString(error),
        "onError" to toHexString(onError),
        "errorContainer" to toHexString(errorContainer),
        "onErrorContainer" to toHexString(onErrorContainer),
        "outline" to toHexString(outline),
        "outlineVariant" to toHexString(outlineVariant),
        "scrim" to toHexString(scrim),
        "surfaceBright" to toHexString(surfaceBright),
        "surfaceDim" to toHexString(surfaceDim),
        "surfaceContainer" to toHexString(surfaceContainer),
        "surfaceContainerHigh" to toHexString(surfaceContainerHigh),
        "surfaceContainerHighest" to toHexString(surfaceContainerHighest),
        "surfaceContainerLow" to toHexString(surfaceContainerLow),
        "surfaceContainerLowest" to toHexString(surfaceContainerLowest),
        "primaryFixed" to toHexString(primaryFixed),
        "primaryFixedDim" to toHexString(primaryFixedDim),
        "onPrimaryFixed" to toHexString(onPrimaryFixed),
        "onPrimaryFixedVariant" to toHexString(onPrimaryFixedVariant),
        "secondaryFixed" to toHexString(secondaryFixed),
        "secondaryFixedDim" to toHexString(secondaryFixedDim),
        "onSecondaryFixed" to toHexString(onSecondaryFixed),
        "onSecondaryFixedVariant" to toHexString(onSecondaryFixedVariant),
        "tertiaryFixed" to toHexString(tertiaryFixed),
        "tertiaryFixedDim" to toHexString(tertiaryFixedDim),
        "onTertiaryFixed" to toHexString(onTertiaryFixed),
        "onTertiaryFixedVariant" to toHexString(onTertiaryFixedVariant)
    )
}
