/*
 * A ConstraintLayout whose XML-inflation constructor, after normal construction, hands its
 * context, itself and its attributes to a RapidViewInitializer.
 */
package com.dalsabex.rapid.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import rapid.RapidViewInitializer;

public class RapidConstraintLayout extends ConstraintLayout {
  public RapidConstraintLayout(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    new RapidViewInitializer(context, this, attrs);
  }
}
