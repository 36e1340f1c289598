package com.rey.material.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the material Button: a plain android.widget.Button. */
public class Button extends android.widget.Button {
	public Button(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
