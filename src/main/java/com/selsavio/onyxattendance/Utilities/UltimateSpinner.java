package com.selsavio.onyxattendance.Utilities;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selsavio.onyxattendance.databinding.UltimatespinnerBinding;

import java.util.List;

/**
 * A spinner with its arrow, as laid out in ultimatespinner; used in the filter dialogs.
 */
public class UltimateSpinner extends LinearLayout {
    private final UltimatespinnerBinding binding;

    public UltimateSpinner(Context context) {
        // A spinner built in code takes no XML attributes.
        this(context, null);
    }

    public UltimateSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Attached to this layout, so the layout's views become its children.
        binding = UltimatespinnerBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Fills the spinner with the items themselves (getSelectedItem returns one of them), each shown
     * by its toString() on up to maxLines lines. A locked spinner cannot be opened and hides its
     * arrow. The first item starts selected.
     */
    public void DefineSpinner(List<Object> items, int maxLines, boolean locked) {
        ArrayAdapter<Object> adapter = new ArrayAdapter<Object>(getContext(), android.R.layout.simple_spinner_item, items) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                TextView label = (TextView) super.getView(position, convertView, parent);
                // A maxLines of 0 or less is treated as 1. With maxLines 3, a long label wraps to
                // three lines and ends with an ellipsis.
                label.setSingleLine(maxLines <= 1);
                label.setMaxLines(Math.max(maxLines, 1));
                label.setEllipsize(TextUtils.TruncateAt.END);
                return label;
            }
        };
        // The open list uses the standard dropdown row, so the line limit applies only to the
        // closed spinner.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(adapter);
        // Disabling only stops the spinner from opening; the first item stays selected.
        binding.spinner.setEnabled(!locked);
        binding.ivArrow.setVisibility(locked ? GONE : VISIBLE);
    }

    public Spinner getSpinner() {
        return binding.spinner;
    }
}
