package com.solletix.core.views.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

import com.solletix.core.library.debug.ObjectWatcher;

public class ViewUtils
{
	public static Drawable dividerDrawable(int width, int height)
	{
		Shape rectangle = new RectShape();
		ShapeDrawable drawable = new ShapeDrawable(rectangle);
		drawable.getPaint().setColor(Color.TRANSPARENT);

		drawable.setIntrinsicWidth(width);
		drawable.setIntrinsicHeight(height);

		return drawable;
	}

	/**
	 * Convert Density Independent Pixel unit to Pixel unit
	 *
	 * @param dps the density independent unit
	 * @return int value in pixels
	 */
	public static int dpToPx(float dps)
	{
		// Truncates toward zero, so a fractional result is dropped: 1.5dp at density 1.5 gives
		// 2.25, returned as 2. Uses system metrics, not the context's configuration.
		return (int) (dps * Resources.getSystem().getDisplayMetrics().density);
	}

	/**
	 * Convert Density Independent Pixel unit to Pixel unit
	 *
	 * @param dps the density independent unit
	 * @return float value in pixels
	 */
	public static float dpToPxF(float dps)
	{
		return dps * Resources.getSystem().getDisplayMetrics().density;
	}

	/**
	 * Convert pixels to density independent pixels
	 *
	 * @param pixels value in pixels
	 * @return value in density independent pixels
	 */
	public static float pxToDp(int pixels)
	{
		// Inverse of dpToPxF; at density 2.0, 30 pixels gives 15.0 dp.
		return pixels / Resources.getSystem().getDisplayMetrics().density;
	}

	/**
	 * Convert scale independent pixels to pixels
	 *
	 * @param spValue value in scale independent pixels
	 * @return value in pixels
	 */
	public static float spToPx(float spValue)
	{
		// Unlike the dp helpers, this applies the user's font scale from the system metrics as
		// well as density.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, Resources.getSystem().getDisplayMetrics());
	}

	/**
	 * Returns the size of the specified attributeResId in the current theme.
	 * This method is a convenience method when the only setting of interest is the size of the attributeResId. For more general
	 * reading the way android.view.View does it, obtain a styled attributes array according to your needs using:
	 * Context.obtainStyledAttributes() or View.getContext().obtainStyledAttributes().
	 *
	 * @param context             the context used to get the theme.
	 * @param attributeResId      one of the android.R.attr.* constants as described in the Context.obtainStyledAttributes() description.
	 * @return the size in pixels, or -1 if the specified theme attribute could not be found
	 */
	public static int getAttr(Context context, int attributeResId)
	{
		// Resolved against the context's current theme; the single-entry array means the value
		// sits at index 0.
		final TypedArray a = context.obtainStyledAttributes(new int[] {attributeResId});
		// Returns -1 when the attribute is absent or not a dimension; callers must test for it.
		final int result = a.getDimensionPixelSize(0, -1);
		// The TypedArray must be recycled after reading, so the result is copied out first.
		a.recycle();
		return result;
	}

	public static void setBackgroundPattern(View view, com.solletix.core.library.resources.Resources resources, int imageDrawableResId)
	{
		final Bitmap backgroundImage = resources.decodeBitmap(imageDrawableResId);
		// A null decode leaves the existing background untouched rather than clearing it.
		if (backgroundImage != null)
		{
			final BitmapDrawable bitmapDrawable = new BitmapDrawable(view.getResources(), backgroundImage);
			bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
			view.setBackground(bitmapDrawable);
		}
	}

	/**
	 * Throws rather than creating layout params, because the correct params subclass depends on
	 * the parent type.
	 */
	public static void setMargins(View view, int left, int top, int right, int bottom) {
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		if(layoutParams == null)
		{
			throw new IllegalStateException("No LayoutParams set yet. Needs ViewGroup.MarginLayoutParams");
		}
		if (!(layoutParams instanceof ViewGroup.MarginLayoutParams))
		{
			throw new IllegalStateException("Needs ViewGroup.MarginLayoutParams");
		}
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
		params.setMargins(left, top, right, bottom);
		// Reassigning the same params object is what triggers a new layout pass.
		view.setLayoutParams(params);
	}

	public static void setMargins(View view, int margin) {
		setMargins(view, margin, margin, margin, margin);
	}

	public static void swapChildren(ViewGroup parent, int index1, int index2) {

		View view1 = parent.getChildAt(index1);
		View view2 = parent.getChildAt(index2);

		parent.removeView(view1);
		parent.removeView(view2);

		// Inserting at the lower index first keeps the higher index valid; with children A,B,C
		// swapping 0 and 2 puts C at 0, then A at 2, giving C,B,A. Equal indices are not handled.
		if (index1 > index2) {
			parent.addView(view1, index2);
			parent.addView(view2, index1);
		} else{
			parent.addView(view2, index1);
			parent.addView(view1, index2);
		}

	}

	/**
	 * Grow HitArea for a delegate
	 *
	 * @param viewToReceiveClicks view that will receive the clicks. aka. delegate
	 * @param hitAreaToGrowPixelsX grow x by x pixels
	 * @param hitAreaToGrowPixelsY grow y by y pixels
	 */
	public static void growHitArea(final View viewToReceiveClicks, final int hitAreaToGrowPixelsX, final int hitAreaToGrowPixelsY)
	{
		// A view with no parent throws here; a parent that is not a View fails the cast with
		// ClassCastException.
		final View parent = (View) viewToReceiveClicks.getParent();
		if (parent == null)
		{
			throw new IllegalArgumentException("The delegate must have a parent before its hitarea can be expanded");
		}

		// Negative insets make the rectangle grow: 10 pixels turns a 0..40 hit rect into -10..50.
		final int xPivot = -hitAreaToGrowPixelsX;
		final int yPivot = -hitAreaToGrowPixelsY;
		// Deferred until after layout, since getHitRect reads zero bounds before the child is
		// measured. The parent holds only one TouchDelegate, so a later call for another child
		// replaces this one.
		parent.post(() -> {
			// The bounds for the delegate view
			Rect delegateArea = new Rect();
			viewToReceiveClicks.getHitRect(delegateArea);
			delegateArea.inset(xPivot, yPivot);
			TouchDelegate touchDelegate = new TouchDelegate(delegateArea, viewToReceiveClicks);
			parent.setTouchDelegate(touchDelegate);
		});
	}

	/**
	 * Grow HitArea for a delegate
	 *
	 * @param viewToReceiveClicks view that will receive the clicks. aka. delegate
	 * @param hitAreaToGrowPixels grow by x pixels
	 */
	public static void growHitArea(final View viewToReceiveClicks, final int hitAreaToGrowPixels)
	{
		growHitArea(viewToReceiveClicks, hitAreaToGrowPixels, hitAreaToGrowPixels);
	}


	public static String getViewHierarchy(View view)
	{
		final StringBuilder s = new StringBuilder();
		getViewHierarchy(view, s, 0);
		return s.toString();
	}

	private static void getViewHierarchy(View view, StringBuilder desc, int depth)
	{
		desc.append(getViewMessage(view, depth));

		if (view instanceof ViewGroup)
		{
			ViewGroup vg = (ViewGroup) view;
			depth++;
			for (int i = 0; i < vg.getChildCount(); i++)
			{
				getViewHierarchy(vg.getChildAt(i), desc, depth);
			}
		}
	}


	private static String getViewMessage(final View view, int depth) {
		// A char array starts filled with '\0', so replacing each with two spaces indents depth 3
		// by six spaces.
		final char[] depthChar = new char[depth];
		String margin = new String(depthChar);
		margin = margin.replace("\0", "  ");
		try
		{
			String resourceName = "no_resources";
			if (view.getResources() != null)
			{
				resourceName = "no_id";
				// Views without an id report -1, so only positive ids are looked up.
				if (view.getId() > 0)
				{
					resourceName = view.getResources().getResourceName(view.getId());
				}
			}
			return margin + "[" + view.getClass().getSimpleName() + "] " + resourceName + " " + "height: " + view.getHeight() + "\n";
		}
		catch (Resources.NotFoundException nfe)
		{
			return margin + "[" + view.getClass().getSimpleName() + "] name_not_found\n";
		}
	}


	/**
	 * Note the argument order: height comes before width. The source is scaled to fit inside the
	 * destination minus the offset, so the shifted shadow still fits.
	 */
	public static Bitmap addShadowToBitmap(final Bitmap bm, final int dstHeight, final int dstWidth, int color, int size,
										   float dx, float dy)
	{
		// Create a mutable mask bitmap with the same mask as our drawable
		Bitmap mutableMask = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ALPHA_8);
		Matrix scaleToFit = new Matrix();
		RectF src = new RectF(0, 0, bm.getWidth(), bm.getHeight());
		// The offset is taken from the right and bottom, so dx and dy are assumed to be
		// non-negative.
		RectF dst = new RectF(0, 0, dstWidth - dx, dstHeight - dy);
		scaleToFit.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
		Matrix dropShadow = new Matrix(scaleToFit);
		dropShadow.postTranslate(dx, dy);

		Canvas maskCanvas = new Canvas(mutableMask);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// First pass draws the unshifted image into the alpha-only mask.
		maskCanvas.drawBitmap(bm, scaleToFit, paint);

		// Keep only the part of the shifted image that lies outside the original
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
		maskCanvas.drawBitmap(bm, dropShadow, paint);

		BlurMaskFilter filter = new BlurMaskFilter(size, BlurMaskFilter.Blur.NORMAL);
		// Resetting drops the SRC_OUT mode so the blurred mask draws normally onto the result.
		paint.reset();
		paint.setAntiAlias(true);
		paint.setColor(color);
		paint.setMaskFilter(filter);
		paint.setFilterBitmap(true);

		// Draw the shadow
		Bitmap ret = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
		Canvas retCanvas = new Canvas(ret);
		retCanvas.drawBitmap(mutableMask, 0, 0, paint);
		// The image is drawn last so it sits on top of its own shadow.
		retCanvas.drawBitmap(bm, scaleToFit, null);

		return ret;
	}

	/**
	 * Intentionally does nothing.
	 *
	 * @param viewGroup view whose child views would be watched
	 * @param objectWatcher ObjectWatcher that would be notified
	 */
	public static void watchChildViewsRecursively(final ViewGroup viewGroup, final ObjectWatcher objectWatcher)
	{
	}

	/**
	 * The context must be an Activity, otherwise the cast throws.
	 */
	public static int getDeviceScreenWidthInPixels(final Context context) {
		final DisplayMetrics displayMetrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		return displayMetrics.widthPixels;
	}


}
