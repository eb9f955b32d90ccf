/*
 * Shows a coarse elapsed-time text for the timestamp given to setTime and refreshes it whenever a
 * matching broadcast arrives. The receiver is registered with the context while the view is
 * attached and unregistered on detach, and the registered flag keeps each step from running twice.
 * Each broadcast and each setTime call runs updateText, which formats the age of time and sets it
 * only when the text changed.
 */
package com.prisavia.location.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Objects;

import app.di.Codec;

public class DynamicTimeDescTextView extends AppCompatTextView {
    /**
     * Epoch milliseconds compared against System.currentTimeMillis; 0 selects its own text.
     */
    public long time;
    public final BroadcastReceiver timeTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateText();
        }
    };
    /**
     * Prevents registering twice or unregistering a receiver that was never registered.
     */
    public boolean registered = false;

    public DynamicTimeDescTextView(@NonNull Context context) {
        super(context);
    }

    public DynamicTimeDescTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicTimeDescTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The filter holds three actions from Codec.decode; the receiver ignores the intent's contents
     * and only reformats.
     */
    public final void registerTimeReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Codec.decode("", ""));
        intentFilter.addAction(Codec.decode("", ""));
        intentFilter.addAction(Codec.decode("", ""));
        getContext().registerReceiver(timeTickReceiver, intentFilter);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!registered) {
            registered = true;
            registerTimeReceiver();
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (registered) {
            registered = false;
            getContext().unregisterReceiver(timeTickReceiver);
        }
    }

    public void setTime(long time) {
        this.time = time;
        // Refreshes right away instead of waiting for the next broadcast.
        updateText();
    }

    public final String formatTimeDesc(long time) {
        if (time == 0) {
            return Codec.decode("", "");
        } else {
            // A time later than now gives a negative delta, which takes its own branch.
            long timeDelta = System.currentTimeMillis() - time;
            if (timeDelta < 0) {
                return Codec.decode("", "");
            } else {
                // Integer division truncates at each unit: 90,000,000 ms is 1500 minutes, then 25
                // hours, then 1 day, so the day branch is used.
                long minutes = timeDelta / 60 / 1000;

                if (minutes < 60) {
                    if (minutes == 0) {
                        return Codec.decode("", "");
                    } else {
                        return minutes + Codec.decode("", "");
                    }
                } else {
                    long hours = minutes / 60;
                    if (hours < 24) {
                        return hours + Codec.decode("", "");
                    } else {
                        long days = hours / 24;
                        if (days < 30) {
                            return days + Codec.decode("", "");
                        } else {
                            // Months count as 30 days and years as 12 such months, so 365 days
                            // make 12 months and thus 1 year.
                            long months = days / 30;
                            if (months < 12) {
                                return months + Codec.decode("", "");
                            } else {
                                long years = months / 12;
                                return years + Codec.decode("", "");
                            }
                        }
                    }
                }
            }
        }
    }

    public final void updateText() {
        String newText = formatTimeDesc(time);
        CharSequence text = getText();
        // Skips setText when the text is unchanged, so repeated broadcasts within the same unit do
        // no extra work.
        if (Objects.equals(text.toString(), newText)) return;
        setText(newText);
    }
}
