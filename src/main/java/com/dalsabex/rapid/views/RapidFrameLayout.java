/*
 * A FrameLayout that, once built from XML, passes its context, itself and its attributes to a
 * RapidViewInitializer.
 */
package com.dalsabex.rapid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import rapid.RapidViewInitializer;

public class RapidFrameLayout extends FrameLayout {
  public RapidFrameLayout(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    new RapidViewInitializer(context, this, attrs);
  }
}
