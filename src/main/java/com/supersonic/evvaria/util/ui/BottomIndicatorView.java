/*
 * Builds a horizontal bar in code: a weighted row of dots and a next button. Its state is steps
 * and currentStep, and setSteps and setCurrentStep rebuild the whole bar through showSteps. The
 * ViewPager is read only once, in setViewPager, to take its current page; later page changes on it
 * do not move the dots.
 */
package com.supersonic.evvaria.util.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.supersonic.evvaria.R;

import lordavik.ui.ItemState;

/**
 * The steps of a pager as a row of dots, with a button that moves on to the next step and, on the
 * last step, finishes. The listener decides: isEmpty() tells whether the current step may be left,
 * isSelectedAt(next) prepares the next step, select(next) shows it and isChecked() finishes.
 */
public class BottomIndicatorView extends LinearLayout {
    private final LinearLayout dots;
    private final Button nextButton;
    private ItemState listener;
    private ViewPager viewPager;
    private int steps = 0;
    private int currentStep = 0;

    public BottomIndicatorView(Context context) {
        this(context, null);
    }

    public BottomIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        dots = new LinearLayout(context);
        dots.setGravity(Gravity.CENTER);
        // Zero width with weight 1 lets the dots take all the space the button leaves.
        addView(dots, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        nextButton = new Button(context);
        nextButton.setOnClickListener(view -> onNextClicked());
        addView(nextButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // With steps still 0, no dot is drawn and the button already reads OK, since 0 + 1 >= 0.
        showSteps();
    }

    private void onNextClicked() {
        // Until a listener is set, taps do nothing.
        if (listener == null) {
            return;
        }
        int next = currentStep + 1;
        // With 3 steps and currentStep 2, next is 3, so the tap finishes instead of moving; with 0
        // steps every tap finishes.
        if (next >= steps) {
            listener.isChecked();
        } else if (listener.isEmpty() && Boolean.TRUE.equals(listener.isSelectedAt(next))) {
            // Reached only when isEmpty() is true and isSelectedAt(next) returns exactly TRUE.
            // isSelectedAt is not asked when isEmpty() is false, and a null answer counts as no.
            listener.select(next);
            setCurrentStep(next);
        }
    }

    // One dot a step, the current one in the primary colour; the button says OK on the last step
    private void showSteps() {
        // Clearing first keeps repeated calls from stacking dots.
        dots.removeAllViews();
        for (int i = 0; i < steps; i++) {
            TextView dot = new TextView(getContext());
            dot.setText("\u25CF");
            dot.setPadding(8, 0, 8, 0);
            dot.setTextColor(ContextCompat.getColor(getContext(),
                i == currentStep ? R.color.colorPrimary : R.color.colorInactive));
            dots.addView(dot);
        }
        nextButton.setText(currentStep + 1 >= steps ? R.string.ok : R.string.button_next);
    }

    public ItemState getListener() {
        return listener;
    }

    public void setListener(ItemState listener) {
        this.listener = listener;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
        showSteps();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /** The pager whose page the indicator starts from. */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        if (viewPager != null) {
            setCurrentStep(viewPager.getCurrentItem());
        }
    }

    public int getCurrentStep() {
        return currentStep;
    }

    /**
     * There is no range check: a value at or past steps colours no dot and labels the button OK.
     */
    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
        showSteps();
    }
}
