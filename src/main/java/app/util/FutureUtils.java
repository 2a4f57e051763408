/*
 * Collects static helpers that share little state: Android attribute-index arrays, system-property
 * readers, a Poly1305 MAC, future combinators, result wrappers, a cursor column lookup and a
 * bounded wait for an instance-id token. The property readers form one chain: getSystemProperty
 * fetches the raw string, parseLongProperty parses it and checks its range, and getIntProperty and
 * getLongProperty pick the bounds. The MAC uses readLittleEndianInt and writeLittleEndianInt to
 * move between bytes and 32-bit words. Each future combinator builds an output future, registers
 * it as a listener on the input future through an executor, and returns it at once. The class also
 * implements ConfigSupplier, ComponentFactory and Observer through the overrides at the end.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;

import tasks.FutureCallbackTask;

import support.ConfigSupplier;
import support.ValueHolderHelper;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.Registrar;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import common.AsyncCallable;
import common.AsyncCallableFuture;
import common.AsyncCatchingFuture;
import common.AsyncFunction;
import common.CatchingFuture;
import common.DirectAsyncFuture;
import common.DirectExecutor;
import common.DirectTransformFuture;
import common.ErrorWrapperException;
import common.EventPayload;
import common.ExecutionFailureException;
import common.ExecutorUtils;
import common.FailedFuture;
import common.FutureFunction;
import common.FutureListener;
import common.FutureValues;
import common.ImmediateFuture;
import common.ImmediateListFuture;
import common.ImmutableList;
import common.InstanceIdFetcher;
import common.InstanceIdToken;
import common.ListenableFuture;
import common.Observer;
import common.Pool;
import common.Strings;
import common.TimeoutFuture;
import common.TimeoutTask;
import common.ValueFuture;

import coroutines.Failure;
import coroutines.ResultWithHandler;

import results.ResultUtils;

import components.ComponentContainer;
import components.ComponentContainerImpl;
import components.ComponentFactory;

import functions.ResultHandler;

import config.ConverterA;
import config.ConverterB;
import config.FlagsHolder;

public class FutureUtils implements ConfigSupplier, Observer, ComponentFactory {
   /**
    * Shared instance; INSTANCE_TWO and INSTANCE_THREE below are separate objects built by the same
    * no-argument constructor, so they are not the same reference as this one.
    */
   public static final FutureUtils INSTANCE = new FutureUtils();
   /**
    * Attribute arrays in the form passed to Context.obtainStyledAttributes: the position of each
    * attribute in an array is the index used to read it from the resulting TypedArray, so
    * reordering, inserting or removing entries shifts the index of every later attribute.
    */
   public static final int[] LAYOUT_SCROLL_ATTRS = {
      com.freebook.the_compound.effect.R.attr.layout_scrollEffect,
      com.freebook.the_compound.effect.R.attr.layout_scrollFlags,
      com.freebook.the_compound.effect.R.attr.layout_scrollInterpolator
   };
   public static final int[] BOTTOM_SHEET_ATTRS = {
      android.R.attr.maxWidth,
      android.R.attr.maxHeight,
      android.R.attr.elevation,
      com.freebook.the_compound.effect.R.attr.backgroundTint,
      com.freebook.the_compound.effect.R.attr.behavior_draggable,
      com.freebook.the_compound.effect.R.attr.behavior_expandedOffset,
      com.freebook.the_compound.effect.R.attr.behavior_fitToContents,
      com.freebook.the_compound.effect.R.attr.behavior_halfExpandedRatio,
      com.freebook.the_compound.effect.R.attr.behavior_hideable,
      com.freebook.the_compound.effect.R.attr.behavior_peekHeight,
      com.freebook.the_compound.effect.R.attr.behavior_saveFlags,
      com.freebook.the_compound.effect.R.attr.behavior_skipCollapsed,
      com.freebook.the_compound.effect.R.attr.gestureInsetBottomIgnored,
      com.freebook.the_compound.effect.R.attr.marginLeftSystemWindowInsets,
      com.freebook.the_compound.effect.R.attr.marginRightSystemWindowInsets,
      com.freebook.the_compound.effect.R.attr.marginTopSystemWindowInsets,
      com.freebook.the_compound.effect.R.attr.paddingBottomSystemWindowInsets,
      com.freebook.the_compound.effect.R.attr.paddingLeftSystemWindowInsets,
      com.freebook.the_compound.effect.R.attr.paddingRightSystemWindowInsets,
      com.freebook.the_compound.effect.R.attr.paddingTopSystemWindowInsets,
      com.freebook.the_compound.effect.R.attr.shapeAppearance,
      com.freebook.the_compound.effect.R.attr.shapeAppearanceOverlay
   };
   public static final int[] CHIP_ATTRS = {
      android.R.attr.textAppearance,
      android.R.attr.textSize,
      android.R.attr.textColor,
      android.R.attr.ellipsize,
      android.R.attr.maxWidth,
      android.R.attr.text,
      android.R.attr.checkable,
      com.freebook.the_compound.effect.R.attr.checkedIcon,
      com.freebook.the_compound.effect.R.attr.checkedIconEnabled,
      com.freebook.the_compound.effect.R.attr.checkedIconTint,
      com.freebook.the_compound.effect.R.attr.checkedIconVisible,
      com.freebook.the_compound.effect.R.attr.chipBackgroundColor,
      com.freebook.the_compound.effect.R.attr.chipCornerRadius,
      com.freebook.the_compound.effect.R.attr.chipEndPadding,
      com.freebook.the_compound.effect.R.attr.chipIcon,
      com.freebook.the_compound.effect.R.attr.chipIconEnabled,
      com.freebook.the_compound.effect.R.attr.chipIconSize,
      com.freebook.the_compound.effect.R.attr.chipIconTint,
      com.freebook.the_compound.effect.R.attr.chipIconVisible,
      com.freebook.the_compound.effect.R.attr.chipMinHeight,
      com.freebook.the_compound.effect.R.attr.chipMinTouchTargetSize,
      com.freebook.the_compound.effect.R.attr.chipStartPadding,
      com.freebook.the_compound.effect.R.attr.chipStrokeColor,
      com.freebook.the_compound.effect.R.attr.chipStrokeWidth,
      com.freebook.the_compound.effect.R.attr.chipSurfaceColor,
      com.freebook.the_compound.effect.R.attr.closeIcon,
      com.freebook.the_compound.effect.R.attr.closeIconEnabled,
      com.freebook.the_compound.effect.R.attr.closeIconEndPadding,
      com.freebook.the_compound.effect.R.attr.closeIconSize,
      com.freebook.the_compound.effect.R.attr.closeIconStartPadding,
      com.freebook.the_compound.effect.R.attr.closeIconTint,
      com.freebook.the_compound.effect.R.attr.closeIconVisible,
      com.freebook.the_compound.effect.R.attr.ensureMinTouchTargetSize,
      com.freebook.the_compound.effect.R.attr.hideMotionSpec,
      com.freebook.the_compound.effect.R.attr.iconEndPadding,
      com.freebook.the_compound.effect.R.attr.iconStartPadding,
      com.freebook.the_compound.effect.R.attr.rippleColor,
      com.freebook.the_compound.effect.R.attr.shapeAppearance,
      com.freebook.the_compound.effect.R.attr.shapeAppearanceOverlay,
      com.freebook.the_compound.effect.R.attr.showMotionSpec,
      com.freebook.the_compound.effect.R.attr.textEndPadding,
      com.freebook.the_compound.effect.R.attr.textStartPadding
   };
   public static final int[] CHIP_GROUP_ATTRS = {
      com.freebook.the_compound.effect.R.attr.checkedChip,
      com.freebook.the_compound.effect.R.attr.chipSpacing,
      com.freebook.the_compound.effect.R.attr.chipSpacingHorizontal,
      com.freebook.the_compound.effect.R.attr.chipSpacingVertical,
      com.freebook.the_compound.effect.R.attr.selectionRequired,
      com.freebook.the_compound.effect.R.attr.singleLine,
      com.freebook.the_compound.effect.R.attr.singleSelection
   };
   public static final int[] CLOCK_FACE_ATTRS = {
      com.freebook.the_compound.effect.R.attr.clockFaceBackgroundColor,
      com.freebook.the_compound.effect.R.attr.clockNumberTextColor
   };
   public static final int[] CLOCK_HAND_ATTRS = {
      com.freebook.the_compound.effect.R.attr.clockHandColor,
      com.freebook.the_compound.effect.R.attr.materialCircleRadius,
      com.freebook.the_compound.effect.R.attr.selectorSize
   };
   public static final int[] AUTO_SHRINK_ATTRS = {
      com.freebook.the_compound.effect.R.attr.behavior_autoHide,
      com.freebook.the_compound.effect.R.attr.behavior_autoShrink
   };
   public static final int[] AUTO_HIDE_ATTRS = {com.freebook.the_compound.effect.R.attr.behavior_autoHide};
   public static final int[] FLOW_ATTRS = {
      com.freebook.the_compound.effect.R.attr.itemSpacing,
      com.freebook.the_compound.effect.R.attr.lineSpacing
   };
   public static final int[] FOREGROUND_ATTRS = {
      android.R.attr.foreground,
      android.R.attr.foregroundGravity,
      com.freebook.the_compound.effect.R.attr.foregroundInsidePadding
   };
   public static final int[] SIMPLE_SPINNER_ATTRS = {
      android.R.attr.inputType,
      com.freebook.the_compound.effect.R.attr.simpleItemLayout,
      com.freebook.the_compound.effect.R.attr.simpleItems
   };
   public static final int[] MATERIAL_BUTTON_ATTRS = {
      android.R.attr.background,
      android.R.attr.insetLeft,
      android.R.attr.insetRight,
      android.R.attr.insetTop,
      android.R.attr.insetBottom,
      android.R.attr.checkable,
      com.freebook.the_compound.effect.R.attr.backgroundTint,
      com.freebook.the_compound.effect.R.attr.backgroundTintMode,
      com.freebook.the_compound.effect.R.attr.cornerRadius,
      com.freebook.the_compound.effect.R.attr.elevation,
      com.freebook.the_compound.effect.R.attr.icon,
      com.freebook.the_compound.effect.R.attr.iconGravity,
      com.freebook.the_compound.effect.R.attr.iconPadding,
      com.freebook.the_compound.effect.R.attr.iconSize,
      com.freebook.the_compound.effect.R.attr.iconTint,
      com.freebook.the_compound.effect.R.attr.iconTintMode,
      com.freebook.the_compound.effect.R.attr.rippleColor,
      com.freebook.the_compound.effect.R.attr.shapeAppearance,
      com.freebook.the_compound.effect.R.attr.shapeAppearanceOverlay,
      com.freebook.the_compound.effect.R.attr.strokeColor,
      com.freebook.the_compound.effect.R.attr.strokeWidth
   };
   public static final int[] BUTTON_TOGGLE_ATTRS = {
      com.freebook.the_compound.effect.R.attr.checkedButton,
      com.freebook.the_compound.effect.R.attr.selectionRequired,
      com.freebook.the_compound.effect.R.attr.singleSelection
   };
   public static final int[] CALENDAR_ATTRS = {
      android.R.attr.windowFullscreen,
      com.freebook.the_compound.effect.R.attr.dayInvalidStyle,
      com.freebook.the_compound.effect.R.attr.daySelectedStyle,
      com.freebook.the_compound.effect.R.attr.dayStyle,
      com.freebook.the_compound.effect.R.attr.dayTodayStyle,
      com.freebook.the_compound.effect.R.attr.nestedScrollable,
      com.freebook.the_compound.effect.R.attr.rangeFillColor,
      com.freebook.the_compound.effect.R.attr.yearSelectedStyle,
      com.freebook.the_compound.effect.R.attr.yearStyle,
      com.freebook.the_compound.effect.R.attr.yearTodayStyle
   };
   public static final int[] NAVIGATION_ITEM_ATTRS = {
      android.R.attr.insetLeft,
      android.R.attr.insetRight,
      android.R.attr.insetTop,
      android.R.attr.insetBottom,
      com.freebook.the_compound.effect.R.attr.itemFillColor,
      com.freebook.the_compound.effect.R.attr.itemShapeAppearance,
      com.freebook.the_compound.effect.R.attr.itemShapeAppearanceOverlay,
      com.freebook.the_compound.effect.R.attr.itemStrokeColor,
      com.freebook.the_compound.effect.R.attr.itemStrokeWidth,
      com.freebook.the_compound.effect.R.attr.itemTextColor
   };
   public static final int[] COMPOUND_BUTTON_ATTRS = {
      com.freebook.the_compound.effect.R.attr.buttonTint,
      com.freebook.the_compound.effect.R.attr.centerIfNoTextEnabled,
      com.freebook.the_compound.effect.R.attr.useMaterialThemeColors
   };
   public static final int[] COMPOUND_BUTTON_THEME_ATTRS = {
      com.freebook.the_compound.effect.R.attr.buttonTint,
      com.freebook.the_compound.effect.R.attr.useMaterialThemeColors
   };
   public static final int[] SHAPEABLE_ATTRS = {
      com.freebook.the_compound.effect.R.attr.shapeAppearance,
      com.freebook.the_compound.effect.R.attr.shapeAppearanceOverlay
   };
   public static final int[] LETTER_SPACING_ATTRS = {
      android.R.attr.letterSpacing,
      android.R.attr.lineHeight,
      com.freebook.the_compound.effect.R.attr.lineHeight
   };
   public static final int[] TEXT_APPEARANCE_LINE_HEIGHT_ATTRS = {
      android.R.attr.textAppearance,
      android.R.attr.lineHeight,
      com.freebook.the_compound.effect.R.attr.lineHeight
   };
   public static final int[] TOOLBAR_ATTRS = {
      com.freebook.the_compound.effect.R.attr.logoAdjustViewBounds,
      com.freebook.the_compound.effect.R.attr.logoScaleType,
      com.freebook.the_compound.effect.R.attr.navigationIconTint,
      com.freebook.the_compound.effect.R.attr.subtitleCentered,
      com.freebook.the_compound.effect.R.attr.titleCentered
   };
   public static final int[] NAVIGATION_VIEW_ATTRS = {
      android.R.attr.layout_gravity,
      android.R.attr.background,
      android.R.attr.fitsSystemWindows,
      android.R.attr.maxWidth,
      com.freebook.the_compound.effect.R.attr.bottomInsetScrimEnabled,
      com.freebook.the_compound.effect.R.attr.dividerInsetEnd,
      com.freebook.the_compound.effect.R.attr.dividerInsetStart,
      com.freebook.the_compound.effect.R.attr.drawerLayoutCornerSize,
      com.freebook.the_compound.effect.R.attr.elevation,
      com.freebook.the_compound.effect.R.attr.headerLayout,
      com.freebook.the_compound.effect.R.attr.itemBackground,
      com.freebook.the_compound.effect.R.attr.itemHorizontalPadding,
      com.freebook.the_compound.effect.R.attr.itemIconPadding,
      com.freebook.the_compound.effect.R.attr.itemIconSize,
      com.freebook.the_compound.effect.R.attr.itemIconTint,
      com.freebook.the_compound.effect.R.attr.itemMaxLines,
      com.freebook.the_compound.effect.R.attr.itemRippleColor,
      com.freebook.the_compound.effect.R.attr.itemShapeAppearance,
      com.freebook.the_compound.effect.R.attr.itemShapeAppearanceOverlay,
      com.freebook.the_compound.effect.R.attr.itemShapeFillColor,
      com.freebook.the_compound.effect.R.attr.itemShapeInsetBottom,
      com.freebook.the_compound.effect.R.attr.itemShapeInsetEnd,
      com.freebook.the_compound.effect.R.attr.itemShapeInsetStart,
      com.freebook.the_compound.effect.R.attr.itemShapeInsetTop,
      com.freebook.the_compound.effect.R.attr.itemTextAppearance,
      com.freebook.the_compound.effect.R.attr.itemTextColor,
      com.freebook.the_compound.effect.R.attr.itemVerticalPadding,
      com.freebook.the_compound.effect.R.attr.menu,
      com.freebook.the_compound.effect.R.attr.shapeAppearance,
      com.freebook.the_compound.effect.R.attr.shapeAppearanceOverlay,
      com.freebook.the_compound.effect.R.attr.subheaderColor,
      com.freebook.the_compound.effect.R.attr.subheaderInsetEnd,
      com.freebook.the_compound.effect.R.attr.subheaderInsetStart,
      com.freebook.the_compound.effect.R.attr.subheaderTextAppearance,
      com.freebook.the_compound.effect.R.attr.topInsetScrimEnabled
   };
   public static final int[] CIRCLE_ATTRS = {com.freebook.the_compound.effect.R.attr.materialCircleRadius};
   public static final int[] SCRIM_INSET_ATTRS = {com.freebook.the_compound.effect.R.attr.insetForeground};
   public static final int[] OVERLAP_ATTRS = {com.freebook.the_compound.effect.R.attr.behavior_overlapTop};
   public static final int[] CORNER_ATTRS = {
      com.freebook.the_compound.effect.R.attr.cornerFamily,
      com.freebook.the_compound.effect.R.attr.cornerFamilyBottomLeft,
      com.freebook.the_compound.effect.R.attr.cornerFamilyBottomRight,
      com.freebook.the_compound.effect.R.attr.cornerFamilyTopLeft,
      com.freebook.the_compound.effect.R.attr.cornerFamilyTopRight,
      com.freebook.the_compound.effect.R.attr.cornerSize,
      com.freebook.the_compound.effect.R.attr.cornerSizeBottomLeft,
      com.freebook.the_compound.effect.R.attr.cornerSizeBottomRight,
      com.freebook.the_compound.effect.R.attr.cornerSizeTopLeft,
      com.freebook.the_compound.effect.R.attr.cornerSizeTopRight
   };
   public static final int[] SNACKBAR_ATTRS = {
      android.R.attr.maxWidth,
      com.freebook.the_compound.effect.R.attr.actionTextColorAlpha,
      com.freebook.the_compound.effect.R.attr.animationMode,
      com.freebook.the_compound.effect.R.attr.backgroundOverlayColorAlpha,
      com.freebook.the_compound.effect.R.attr.backgroundTint,
      com.freebook.the_compound.effect.R.attr.backgroundTintMode,
      com.freebook.the_compound.effect.R.attr.elevation,
      com.freebook.the_compound.effect.R.attr.maxActionInlineWidth
   };
   public static final int[] TEXT_APPEARANCE_ATTRS = {
      android.R.attr.textSize,
      android.R.attr.typeface,
      android.R.attr.textStyle,
      android.R.attr.textColor,
      android.R.attr.textColorHint,
      android.R.attr.textColorLink,
      android.R.attr.shadowColor,
      android.R.attr.shadowDx,
      android.R.attr.shadowDy,
      android.R.attr.shadowRadius,
      android.R.attr.fontFamily,
      android.R.attr.textFontWeight,
      com.freebook.the_compound.effect.R.attr.fontFamily,
      com.freebook.the_compound.effect.R.attr.fontVariationSettings,
      com.freebook.the_compound.effect.R.attr.textAllCaps,
      com.freebook.the_compound.effect.R.attr.textLocale
   };
   public static final int[] TEXT_INPUT_LAYOUT_ATTRS = {com.freebook.the_compound.effect.R.attr.textInputLayoutFocusedRectEnabled};
   public static final int[] TEXT_INPUT_ATTRS = {
      android.R.attr.enabled,
      android.R.attr.textColorHint,
      android.R.attr.maxWidth,
      android.R.attr.minWidth,
      android.R.attr.hint,
      android.R.attr.maxEms,
      android.R.attr.minEms,
      com.freebook.the_compound.effect.R.attr.boxBackgroundColor,
      com.freebook.the_compound.effect.R.attr.boxBackgroundMode,
      com.freebook.the_compound.effect.R.attr.boxCollapsedPaddingTop,
      com.freebook.the_compound.effect.R.attr.boxCornerRadiusBottomEnd,
      com.freebook.the_compound.effect.R.attr.boxCornerRadiusBottomStart,
      com.freebook.the_compound.effect.R.attr.boxCornerRadiusTopEnd,
      com.freebook.the_compound.effect.R.attr.boxCornerRadiusTopStart,
      com.freebook.the_compound.effect.R.attr.boxStrokeColor,
      com.freebook.the_compound.effect.R.attr.boxStrokeErrorColor,
      com.freebook.the_compound.effect.R.attr.boxStrokeWidth,
      com.freebook.the_compound.effect.R.attr.boxStrokeWidthFocused,
      com.freebook.the_compound.effect.R.attr.counterEnabled,
      com.freebook.the_compound.effect.R.attr.counterMaxLength,
      com.freebook.the_compound.effect.R.attr.counterOverflowTextAppearance,
      com.freebook.the_compound.effect.R.attr.counterOverflowTextColor,
      com.freebook.the_compound.effect.R.attr.counterTextAppearance,
      com.freebook.the_compound.effect.R.attr.counterTextColor,
      com.freebook.the_compound.effect.R.attr.endIconCheckable,
      com.freebook.the_compound.effect.R.attr.endIconContentDescription,
      com.freebook.the_compound.effect.R.attr.endIconDrawable,
      com.freebook.the_compound.effect.R.attr.endIconMode,
      com.freebook.the_compound.effect.R.attr.endIconTint,
      com.freebook.the_compound.effect.R.attr.endIconTintMode,
      com.freebook.the_compound.effect.R.attr.errorContentDescription,
      com.freebook.the_compound.effect.R.attr.errorEnabled,
      com.freebook.the_compound.effect.R.attr.errorIconDrawable,
      com.freebook.the_compound.effect.R.attr.errorIconTint,
      com.freebook.the_compound.effect.R.attr.errorIconTintMode,
      com.freebook.the_compound.effect.R.attr.errorTextAppearance,
      com.freebook.the_compound.effect.R.attr.errorTextColor,
      com.freebook.the_compound.effect.R.attr.expandedHintEnabled,
      com.freebook.the_compound.effect.R.attr.helperText,
      com.freebook.the_compound.effect.R.attr.helperTextEnabled,
      com.freebook.the_compound.effect.R.attr.helperTextTextAppearance,
      com.freebook.the_compound.effect.R.attr.helperTextTextColor,
      com.freebook.the_compound.effect.R.attr.hintAnimationEnabled,
      com.freebook.the_compound.effect.R.attr.hintEnabled,
      com.freebook.the_compound.effect.R.attr.hintTextAppearance,
      com.freebook.the_compound.effect.R.attr.hintTextColor,
      com.freebook.the_compound.effect.R.attr.passwordToggleContentDescription,
      com.freebook.the_compound.effect.R.attr.passwordToggleDrawable,
      com.freebook.the_compound.effect.R.attr.passwordToggleEnabled,
      com.freebook.the_compound.effect.R.attr.passwordToggleTint,
      com.freebook.the_compound.effect.R.attr.passwordToggleTintMode,
      com.freebook.the_compound.effect.R.attr.placeholderText,
      com.freebook.the_compound.effect.R.attr.placeholderTextAppearance,
      com.freebook.the_compound.effect.R.attr.placeholderTextColor,
      com.freebook.the_compound.effect.R.attr.prefixText,
      com.freebook.the_compound.effect.R.attr.prefixTextAppearance,
      com.freebook.the_compound.effect.R.attr.prefixTextColor,
      com.freebook.the_compound.effect.R.attr.shapeAppearance,
      com.freebook.the_compound.effect.R.attr.shapeAppearanceOverlay,
      com.freebook.the_compound.effect.R.attr.startIconCheckable,
      com.freebook.the_compound.effect.R.attr.startIconContentDescription,
      com.freebook.the_compound.effect.R.attr.startIconDrawable,
      com.freebook.the_compound.effect.R.attr.startIconTint,
      com.freebook.the_compound.effect.R.attr.startIconTintMode,
      com.freebook.the_compound.effect.R.attr.suffixText,
      com.freebook.the_compound.effect.R.attr.suffixTextAppearance,
      com.freebook.the_compound.effect.R.attr.suffixTextColor
   };
   public static final int[] TEXT_APPEARANCE_THEME_ATTRS = {
      android.R.attr.textAppearance,
      com.freebook.the_compound.effect.R.attr.enforceMaterialTheme,
      com.freebook.the_compound.effect.R.attr.enforceTextAppearance
   };
   /**
    * Built once when the class loads and shared by all callers.
    */
   public static final Pool DEFAULT_POOL = new Pool(3);
   public static final FutureUtils INSTANCE_TWO = new FutureUtils();
   public static final FutureUtils INSTANCE_THREE = new FutureUtils();
   public static final ConverterA CONVERTER_A = new ConverterA();
   public static final ConverterB CONVERTER_B = new ConverterB();

   public FutureUtils() {
   }

   /**
    * Both arguments are ignored, so this builds the same empty object as the no-argument
    * constructor.
    */
   public FutureUtils(boolean z, Configuration configuration) {
   }

   // Reads a long system property; throws if it is malformed or outside [min, max].
   public static final long parseLongProperty(String name, long defaultValue, long min, long max) {
      // A null value means the property is unset or access was denied; the default is then
      // returned as is, without the range check applied to parsed values.
      String value = getSystemProperty(name);
      if (value != null) {
         int length = value.length();
         Long parsed = null;
         // Any break out of this labeled block leaves parsed as null, and that makes the method
         // throw below; the parse rejects empty strings, a lone sign, other leading characters,
         // non-digits and values that overflow a long.
         parse: {
            if (length == 0) {
               break parse;
            }

            char first = value.charAt(0);
            // The most negative value the accumulator may reach: -Long.MAX_VALUE for positive
            // input and Long.MIN_VALUE once a minus sign is seen, so "-9223372036854775808" parses
            // but the same digits without the sign overflow.
            long limit = -Long.MAX_VALUE;
            boolean negative;
            int index;
            // '+' and '-' both sort below '0', so this branch handles signs; any other character
            // below '0' ends the parse, and a lone sign ends it because no digit follows.
            if (first < '0') {
               if (length == 1) {
                  break parse;
               }

               if (first == '-') {
                  limit = Long.MIN_VALUE;
                  negative = true;
               } else if (first == '+') {
                  negative = false;
               } else {
                  break parse;
               }

               index = 1;
            } else {
               negative = false;
               index = 0;
            }

            // digits are accumulated as a negative number to cover Long.MIN_VALUE
            long result = 0L;
            // Starts as a coarse bound; the first time the accumulator drops below it, the bound
            // is narrowed to limit / 10 and tested again, and a second crossing counts as
            // overflow.
            long multiplyLimit = Long.MIN_VALUE / 36;
            while (index < length) {
               int digit = Character.digit(value.charAt(index), 10);
               if (digit < 0) {
                  break parse;
               }

               // Checked before multiplying, so result * 10 never wraps around.
               if (result < multiplyLimit) {
                  if (multiplyLimit != Long.MIN_VALUE / 36) {
                     break parse;
                  }

                  multiplyLimit = limit / 10;
                  if (result < multiplyLimit) {
                     break parse;
                  }
               }

               long shifted = result * 10;
               // Because shifted - digit must not go below limit, this rejects a last digit that
               // would push the value past the allowed range even though the multiplication itself
               // fitted.
               if (shifted < limit + digit) {
                  break parse;
               }

               // Example for "-12": limit is Long.MIN_VALUE and index starts at 1; result goes 0
               // to -1, then -10 - 2 = -12, and since the input was negative, -12 is kept.
               result = shifted - digit;
               index++;
            }

            // The accumulator holds the negated magnitude, so only non-negative input needs its
            // sign flipped back.
            parsed = negative ? result : -result;
         }

         if (parsed == null) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
         }

         defaultValue = parsed;
         // The range check covers only a parsed value, so a property such as "0" against a minimum
         // of 1 throws instead of falling back to the default.
         if (!(min <= defaultValue && defaultValue <= max)) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max
                  + ", but is '" + defaultValue + "'");
         }
      }

      return defaultValue;
   }

   // Poly1305 MAC of data; the key holds r in bytes 0..15 and s in bytes 16..31.
   public static byte[] computePoly1305Mac(byte[] key, byte[] data) {
      // Splits r into five 26-bit limbs at bit offsets 0, 26, 52, 78 and 104: reading at byte
      // offsets 0, 3, 6, 9, 12 and shifting by 0, 2, 4, 6, 8 lines each limb up, and the extra
      // masks on r1..r4 apply the Poly1305 clamping of r. The key must be at least 32 bytes.
      long r0 = readLittleEndianInt(key, 0) >> 0 & 0x3ffffffL;
      long r1 = readLittleEndianInt(key, 3) >> 2 & 0x3ffffffL & 0x3ffff03L;
      long r2 = readLittleEndianInt(key, 6) >> 4 & 0x3ffffffL & 0x3ffc0ffL;
      long r3 = readLittleEndianInt(key, 9) >> 6 & 0x3ffffffL & 0x3f03fffL;
      long r4 = readLittleEndianInt(key, 12) >> 8 & 0x3ffffffL & 0xfffffL;
      // Because 2^130 is congruent to 5 modulo the prime 2^130 - 5, a product that spills past the
      // top limb can be folded back into the low limbs by multiplying by 5; these premultiplied
      // values serve that purpose in the products below.
      long s1 = r1 * 5L;
      long s2 = r2 * 5L;
      long s3 = r3 * 5L;
      long s4 = r4 * 5L;
      // Holds one 16-byte message chunk plus the extra byte that places the appended 1 bit; it is
      // reused for every chunk.
      byte[] block = new byte[17];
      long h1 = 0L;
      long h2 = 0L;
      long h3 = 0L;
      long h4 = 0L;
      long h0 = 0L;
      int offset = 0;
      while (offset < data.length) {
         int count = Math.min(16, data.length - offset);
         System.arraycopy(data, offset, block, 0, count);
         // The 1 byte after the data marks the end of the chunk. For a full chunk it lands in
         // block[16]; for a shorter one it follows the data and the rest is cleared, so bytes left
         // over from the previous chunk do not leak in.
         block[count] = 1;
         if (count != 16) {
            count++;
            Arrays.fill(block, count, 17, (byte) 0);
         }

         // Adds the chunk, split into the same five 26-bit limbs, to the accumulator h.
         long t0 = h0 + (readLittleEndianInt(block, 0) >> 0 & 0x3ffffffL);
         long t1 = h1 + (readLittleEndianInt(block, 3) >> 2 & 0x3ffffffL);
         long t2 = h2 + (readLittleEndianInt(block, 6) >> 4 & 0x3ffffffL);
         long t3 = h3 + (readLittleEndianInt(block, 9) >> 6 & 0x3ffffffL);
         // For a full chunk block[16] is 1, and shifting it by 24 within the limb that starts at
         // bit 104 adds 2^128; for a short chunk block[16] was cleared, so its 1 sits inside the
         // lower limbs instead.
         long t4 = h4 + (readLittleEndianInt(block, 12) >> 8 & 0x3ffffffL | block[16] << 24);
         // Schoolbook multiplication of h by r modulo 2^130 - 5: terms whose limb indices add up
         // to 5 or more use the times-5 values, and each row adds the carry of the row before it.
         // Limbs stay near 26 bits, so every sum fits in a signed long.
         long d0 = t4 * s1 + (t3 * s2 + (t2 * s3 + (t1 * s4 + t0 * r0)));
         long d1 = t4 * s2 + (t3 * s3 + (t2 * s4 + (t1 * r0 + t0 * r1))) + (d0 >> 26);
         long d2 = t4 * s3 + (t3 * s4 + (t2 * r0 + (t1 * r1 + t0 * r2))) + (d1 >> 26);
         long d3 = t4 * s4 + (t3 * r0 + (t2 * r1 + (t1 * r2 + t0 * r3))) + (d2 >> 26);
         long d4 = t4 * r0 + (t3 * r1 + (t2 * r2 + (t1 * r3 + t0 * r4))) + (d3 >> 26);
         // The carry out of the top limb is worth 2^130, so it re-enters the bottom limb
         // multiplied by 5, and any overflow from that is pushed into h1.
         long carry = (d4 >> 26) * 5L + (d0 & 0x3ffffffL);
         h0 = carry & 0x3ffffffL;
         offset += 16;
         h4 = d4 & 0x3ffffffL;
         h3 = d3 & 0x3ffffffL;
         h2 = d2 & 0x3ffffffL;
         h1 = (d1 & 0x3ffffffL) + (carry >> 26);
      }

      // Fully propagates the carries so that every limb g0..g4 fits in 26 bits before the final
      // comparison with the prime.
      long carry2 = h2 + (h1 >> 26);
      long g2 = carry2 & 0x3ffffffL;
      long carry3 = h3 + (carry2 >> 26);
      long g3 = carry3 & 0x3ffffffL;
      long carry4 = h4 + (carry3 >> 26);
      long g4 = carry4 & 0x3ffffffL;
      long carry0 = (carry4 >> 26) * 5L + h0;
      long g0 = carry0 & 0x3ffffffL;
      long g1 = (h1 & 0x3ffffffL) + (carry0 >> 26);
      // Computes f = g + 5 - 2^130, which equals g - p. The 67108864 subtracted from the top limb
      // is 2^26, and that limb starts at bit 104, so the subtraction removes 2^130. Its sign shows
      // whether g was already below p.
      long f0 = g0 + 5L;
      long f1 = (f0 >> 26) + g1;
      long f2 = g2 + (f1 >> 26);
      long f3 = g3 + (f2 >> 26);
      long f4 = g4 + (f3 >> 26) + -67108864L;
      // all ones when h < p (keep h), zero otherwise (take h - p)
      long useG = f4 >> 63;
      long useF = ~useG;
      long sel1 = f1 & 0x3ffffffL & useF | g1 & useG;
      long sel2 = g2 & useG | f2 & 0x3ffffffL & useF;
      long sel3 = g3 & useG | f3 & 0x3ffffffL & useF;
      // Repacks the selected limbs into 32-bit words and adds s from key bytes 16..31, passing
      // each word's carry above bit 32 into the next word; the carry out of the last word is
      // dropped, which gives the addition modulo 2^128.
      long word0 = readLittleEndianInt(key, 16) + ((g0 & useG | f0 & 0x3ffffffL & useF | sel1 << 26) & 0xffffffffL);
      long word1 = readLittleEndianInt(key, 20) + ((sel1 >> 6 | sel2 << 20) & 0xffffffffL) + (word0 >> 32);
      long word2 = readLittleEndianInt(key, 24) + ((sel3 << 14 | sel2 >> 12) & 0xffffffffL) + (word1 >> 32);
      long pad3 = readLittleEndianInt(key, 28);
      byte[] mac = new byte[16];
      writeLittleEndianInt(mac, word0 & 0xffffffffL, 0);
      writeLittleEndianInt(mac, word1 & 0xffffffffL, 4);
      writeLittleEndianInt(mac, word2 & 0xffffffffL, 8);
      // The top word takes the remaining bits of limb 3 and the selected limb 4 shifted up by 8,
      // then adds the last word of s and the incoming carry. With empty data the loop never runs,
      // h stays zero, and the MAC equals s.
      writeLittleEndianInt(mac, ((sel3 >> 18 | (g4 & useG | f4 & useF) << 8) & 0xffffffffL) + pad3 + (word2 >> 32) & 0xffffffffL, 12);
      return mac;
   }

   /**
    * The iterable is cast to Collection, so any other Iterable fails with ClassCastException; null
    * fails earlier in requireNonNull.
    */
   public static ImmediateListFuture immutableListOf(Iterable iterable) {
      Objects.requireNonNull(iterable);
      ImmutableList list = ImmutableList.copyOf((Collection) iterable);
      return new ImmediateListFuture(true, list);
   }

   /**
    * Same Collection cast as immutableListOf, but with no explicit null check, and the copied list
    * is wrapped in a ValueFuture.
    */
   public static ListenableFuture listOfFutures(Iterable iterable) {
      ImmutableList list = ImmutableList.copyOf((Collection) iterable);
      return new ValueFuture(list);
   }

   @Override
   public Object readConfigInt() {
      // Unboxes the flag value to an int and returns it boxed as an Integer.
      return (int) FlagsHolder.INSTANCE.get().value();
   }

   /**
    * The listener is checked for null before registration, so a null listener fails at once rather
    * than when the future completes.
    */
   public static void addCallback(ListenableFuture future, FutureListener listener, Executor executor) {
      Objects.requireNonNull(listener);
      future.addListener(new FutureCallbackTask(future, listener, 2), executor);
   }

   // Falls back to the backtick-quoted column name when the plain one is not found.
   public static int getColumnIndex(Cursor cursor, String name) {
      // Cursor.getColumnIndex returns -1 for a missing column, so any non-negative index is
      // returned directly.
      int columnIndex = cursor.getColumnIndex(name);
      if (columnIndex >= 0) {
         return columnIndex;
      }

      // Second attempt with the name wrapped in backticks; getColumnIndexOrThrow throws
      // IllegalArgumentException if that form is missing too.
      return cursor.getColumnIndexOrThrow("`" + name + "`");
   }

   /**
    * Turns a Failure back into a failure value built from its exception and passes every other
    * state through unchanged; this reverses the Failure wrapping done by createResult.
    */
   public static final Object unwrapResult(Object state) {
      return state instanceof Failure ? ValueHolderHelper.createFailure(((Failure) state).exception) : state;
   }

   public static final String getSystemProperty(String name) {
      String value = null;

      try {
         // Under a SecurityManager that forbids reading properties this throws, and the value
         // stays null.
         value = System.getProperty(name);
      } catch (SecurityException e) {
         // access denied; treated as an unset property
      }

      return value;
   }

   /**
    * Boolean.parseBoolean gives true only for "true" in any letter case, so "yes" or "1" reads as
    * false rather than falling back to the default.
    */
   public static final boolean getBooleanProperty(String name, boolean defaultValue) {
      String value = getSystemProperty(name);
      return value != null ? Boolean.parseBoolean(value) : defaultValue;
   }

   /**
    * Bit 4 of defaultsMask raises the minimum to 1 and bit 8 lifts the maximum to
    * Integer.MAX_VALUE; for example, a mask of 12 checks the range 1..Integer.MAX_VALUE. The
    * narrowing cast to int happens after the range check, so it cannot wrap for those bounds.
    */
   public static int getIntProperty(String name, int defaultValue, int min, int max, int defaultsMask) {
      return (int) parseLongProperty(name, defaultValue, (defaultsMask & 4) != 0 ? 1 : min,
            (defaultsMask & 8) != 0 ? Integer.MAX_VALUE : max);
   }

   /**
    * The fixed range 1..Long.MAX_VALUE means a property set to zero or a negative number throws,
    * while an unset property returns defaultValue even when that is zero.
    */
   public static long getLongProperty(String name, long defaultValue) {
      return parseLongProperty(name, defaultValue, 1L, Long.MAX_VALUE);
   }

   /**
    * When ResultUtils reports an exception the result becomes a Failure holding it. Otherwise the
    * value is paired with the handler in a ResultWithHandler, or returned untouched when the
    * handler is null.
    */
   public static final Object createResult(Object result, ResultHandler handler) {
      Throwable exception = ResultUtils.exceptionOrNull(result);
      if (exception == null) {
         if (handler != null) {
            result = new ResultWithHandler(result, handler);
         }
      } else {
         result = new Failure(exception);
      }

      return result;
   }

   public static InstanceIdToken awaitInstanceIdToken(Context context, String first, String second) {
      InstanceIdFetcher fetcher = new InstanceIdFetcher(context, first, second);
      InstanceIdToken token = null;

      try {
         // Blocks the calling thread for at most 5000 ms; the timed poll returns null on timeout,
         // and an interrupt is caught here, so both cases end with a null token.
         token = (InstanceIdToken) fetcher.queue.poll(5000L, TimeUnit.MILLISECONDS);
      } catch (InterruptedException e) {
         // interrupted while waiting; the default token is used
      }

      // Every path that yields no token, whether a timeout or an interrupt, falls back to
      // InstanceIdFetcher.defaultToken(), so callers never receive null from this method.
      return token == null ? InstanceIdFetcher.defaultToken() : token;
   }

   /**
    * Reads four bytes from offset upward, least significant byte first. The int OR may come out
    * negative when the top byte is 0x80 or more, and the final mask undoes the sign extension; for
    * example, bytes 01 02 03 04 give 0x04030201.
    */
   public static long readLittleEndianInt(byte[] bytes, int offset) {
      return ((bytes[offset] & 255) | (bytes[offset + 1] & 255) << 8 | (bytes[offset + 2] & 255) << 16 | (bytes[offset + 3] & 255) << 24) & 4294967295L;
   }

   /**
    * Writes the low 32 bits of value into out[offset..offset+3], least significant byte first;
    * higher bits are shifted away unused, so callers mask first only for clarity.
    */
   public static void writeLittleEndianInt(byte[] out, long value, int offset) {
      for (int count = 0; count < 4; ++offset) {
         out[offset] = (byte) (value & 255L);
         ++count;
         value >>= 8;
      }

   }

   /**
    * The catching future is created first and then registered as a listener on the input, so it
    * runs once the input completes. The executor is wrapped together with that future by
    * ExecutorUtils.rejectionPropagatingExecutor.
    */
   public static ListenableFuture catchingAsync(ListenableFuture future, Class exceptionType, AsyncFunction fallback, Executor executor) {
      AsyncCatchingFuture catching = new AsyncCatchingFuture(future, exceptionType, fallback);
      future.addListener(catching, ExecutorUtils.rejectionPropagatingExecutor(executor, catching));
      return catching;
   }

   /**
    * Same wiring as catchingAsync, but the fallback is a FutureFunction held by a CatchingFuture
    * rather than an AsyncFunction.
    */
   public static ListenableFuture catchingWith(ListenableFuture future, Class exceptionType, FutureFunction fallback, Executor executor) {
      CatchingFuture catching = new CatchingFuture(future, exceptionType, fallback);
      future.addListener(catching, ExecutorUtils.rejectionPropagatingExecutor(executor, catching));
      return catching;
   }

   /**
    * The null check runs before the future is created, so null throws NullPointerException here
    * instead of producing a future without a cause.
    */
   public static ListenableFuture failedFuture(Throwable throwable) {
      Objects.requireNonNull(throwable);
      return new FailedFuture(throwable);
   }

   /**
    * A null value maps to the shared ImmediateFuture.NULL instance, so no new object is created
    * for null.
    */
   public static ListenableFuture immediateFuture(Object value) {
      ImmediateFuture future;
      if (value == null) {
         future = ImmediateFuture.NULL;
      } else {
         future = new ImmediateFuture(value);
      }

      return future;
   }

   /**
    * The future itself is handed to the executor as the task, so the callable runs only when the
    * executor runs it; an executor that rejects it throws from this call.
    */
   public static ListenableFuture submitAsync(AsyncCallable callable, Executor executor) {
      AsyncCallableFuture future = new AsyncCallableFuture(callable);
      executor.execute(future);
      return future;
   }

   /**
    * Checks only the function for null; the output future is registered as a listener on the input
    * through the wrapped executor and returned before the input completes.
    */
   public static ListenableFuture transformAsync(ListenableFuture input, AsyncFunction function, Executor executor) {
      Objects.requireNonNull(function);
      DirectAsyncFuture output = new DirectAsyncFuture(input, function);
      input.addListener(output, ExecutorUtils.rejectionPropagatingExecutor(executor, output));
      return output;
   }

   /**
    * Unlike transformAsync, this one checks the executor for null before creating the output
    * future.
    */
   public static ListenableFuture transformFuture(ListenableFuture input, FutureFunction function, Executor executor) {
      Objects.requireNonNull(executor);
      DirectTransformFuture output = new DirectTransformFuture(input, function);
      input.addListener(output, ExecutorUtils.rejectionPropagatingExecutor(executor, output));
      return output;
   }

   public static ListenableFuture withTimeout(ListenableFuture future, long time, TimeUnit unit, ScheduledExecutorService service) {
      // An input that is already done is returned itself, and no timer is scheduled.
      if (future.isDone()) {
         return future;
      } else {
         TimeoutFuture timeoutFuture = new TimeoutFuture(future);
         TimeoutTask task = new TimeoutTask(timeoutFuture);
         // The timer is stored on the timeout future before the task is added as a listener, so
         // the task can see the timer whichever way it is triggered.
         timeoutFuture.timer = service.schedule(task, time, unit);
         // The same TimeoutTask is both scheduled on the service and registered on the input
         // through DirectExecutor, so it runs on the thread that completes the input or when the
         // delay expires, whichever comes first.
         future.addListener(task, DirectExecutor.INSTANCE);
         return timeoutFuture;
      }
   }

   /**
    * Never waits: a future that is not done causes IllegalStateException, and a done one is read
    * with getUninterruptibly, which can still throw ExecutionException for a failed future.
    */
   public static Object getDone(Future future) throws ExecutionException {
      if (future.isDone()) {
         return FutureValues.getUninterruptibly(future);
      } else {
         throw new IllegalStateException(Strings.lenientFormat("Future was expected to be done: %s", future));
      }
   }

   /**
    * Blocks until the future completes. An ExecutionException whose cause is an Error is rethrown
    * as ErrorWrapperException, and any other cause, including null, is rethrown as
    * ExecutionFailureException.
    */
   public static Object getUnchecked(Future future) {
      try {
         return FutureValues.getUninterruptibly(future);
      } catch (ExecutionException e) {
         Throwable cause = e.getCause();
         if (cause instanceof Error) {
            throw new ErrorWrapperException((Error) cause);
         }

         throw new ExecutionFailureException(cause);
      }
   }

   /**
    * Looks up FirebaseInstanceId in the container, which must be a ComponentContainerImpl or the
    * cast throws ClassCastException, and then returns a new FIIDInternalAdapter.
    */
   @Override
   public Object create(ComponentContainer container) {
      ((ComponentContainerImpl) container).get(FirebaseInstanceId.class);
      return new Registrar.FIIDInternalAdapter();
   }

   @Override
   public void handleEvent(Object event) {
      EventPayload payload = (EventPayload) event;
   }
}
