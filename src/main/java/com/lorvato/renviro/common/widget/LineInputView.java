/*
 * Shows a fixed-length code entry as a row of single-character boxes with underlines, backed by
 * one invisible EditText stretched over the row that receives all typing. initViews builds the two
 * rows and the EditText. After each change, textWatcher copies the EditText content into the boxes
 * character by character and calls the complete listener once the text reaches textLength.
 * setTextLength rebuilds everything for a new length, and setText feeds text through the same
 * watcher path.
 */
package com.lorvato.renviro.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorvato.renviro.common.R;

import display.DensityUtils;
import app.ui.common.widget.gesture.GestureListener;

import java.util.ArrayList;
import java.util.List;

public class LineInputView extends RelativeLayout {
    public int textColor;
    public int textSize;//sp
    public int itemWidth;
    public int itemSpacing;
    public int itemHeight;
    /**
     * Number of boxes; it is also the EditText's maximum length and the threshold for onComplete.
     */
    public int textLength = 6;//字符个数
    public List<TextView> charViews = new ArrayList<>(textLength);
    public EditText editText;
    public int inputType;
    public OnCompleteListener completeListener;
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        getMeasuredWidth();
    }

    public LineInputView(Context context) {
        this(context, null);
    }

    public LineInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        itemSpacing = DensityUtils.dpToPx(5);//item间的间隔
        textColor = Color.parseColor("#333333");
        textSize = 24;

        inputType = InputType.TYPE_CLASS_TEXT;

        // Without this and the list clear below, a rebuild would stack a second set of rows and a
        // second EditText on top of the old ones.
        removeAllViews();
        setGravity(Gravity.CENTER_HORIZONTAL);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenW = dm.widthPixels;
        // Each box gets an equal share of the screen width minus one spacing. For example, 1080 px
        // / 6 = 180 px, less 15 px spacing at 3x density, gives 165 px boxes, square because the
        // height equals the width.
        itemWidth = screenW / textLength - itemSpacing;
        itemHeight = itemWidth;//item的宽高相等
        LinearLayout vertical = new LinearLayout(getContext());
        LinearLayout horizontal = new LinearLayout(getContext());

        RelativeLayout.LayoutParams verticalLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        vertical.setLayoutParams(verticalLayoutParams);
        vertical.setOrientation(LinearLayout.HORIZONTAL);

        horizontal.setLayoutParams(verticalLayoutParams);
        horizontal.setOrientation(LinearLayout.HORIZONTAL);
        // Both rows fill the parent and are centred, so each underline sits under the box at the
        // same position.
        addView(horizontal);
        addView(vertical);
        vertical.setGravity(Gravity.CENTER);
        horizontal.setGravity(Gravity.CENTER);
        charViews.clear();
        for (int i = 0; i < textLength; i++) {
            TextView view = new TextView(getContext());
            LinearLayout.LayoutParams viewLp = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            LinearLayout.LayoutParams viewLp2 = new LinearLayout.LayoutParams(itemWidth,
                    DensityUtils.dpToPx(2));
            // Only the last box has no right margin, so no trailing gap shifts the centred row.
            if (i !=  textLength - 1) {
                viewLp.rightMargin = itemSpacing;
                viewLp2.rightMargin = itemSpacing;
            }
            viewLp.gravity=Gravity.CENTER;
            viewLp2.gravity=Gravity.BOTTOM;//离中心位置向底部偏移
            view.setLayoutParams(viewLp);
            view.setTextColor(textColor);
            view.setTextSize(textSize);
            view.setGravity(Gravity.CENTER);
            view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            view.setInputType(inputType);
            view.setId(i);//index作为id
            vertical.addView(view);

            View linev = new View(getContext());
            linev.setLayoutParams(viewLp2);
            linev.setBackgroundResource(R.drawable.vbg);
            horizontal.addView(linev);
            charViews.add(view);
        }
        // Added last so it sits on top of both rows and takes the touches and keyboard input; its
        // tiny text, transparent colour, hidden cursor, missing background and disabled long press
        // keep it invisible.
        editText = new EditText(getContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        editText.setLayoutParams(lp);
        editText.setTextSize(((float) 0.1));
        editText.setCursorVisible(false);
        // Caps input at textLength characters, so the watcher never sees more text than there are
        // boxes.
        editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(textLength)});
        editText.setLongClickable(false);
        editText.setTextColor(ContextCompat.getColor(getContext(),
                android.R.color.transparent));
        editText.setBackground(null);

        editText.addTextChangedListener(textWatcher);
        editText.setInputType(inputType);
        addView(editText);
        GestureDetector detector = new GestureDetector(getContext(), new GestureListener(this));

        invalidate();
    }

    /**
     * Only stores the value; the existing boxes and the EditText keep their current input type.
     */
    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    /**
     * Rebuilds all views for the new length, dropping any text already entered.
     */
    public void setTextLength(int textLength) {
        this.textLength = textLength;
        initViews();
    }
    public interface OnCompleteListener{
        void onComplete(String str);
    }
    public void setOnCompleteListener(OnCompleteListener listener){
        this.completeListener = listener;
    }
    public String getEditContent() {
        return editText.getText().toString();
    }


    public Editable getText() {
        return editText.getText();
    }

    /**
     * Field initializers run right after the superclass constructor, so this watcher already
     * exists when the constructor's initViews registers it.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the EditText rather than s, and boxes past the text length are cleared; e.g.
            // "12" in six boxes fills two and blanks four.
            String text = editText.getText().toString();
            int length = charViews.size();

                for (int i = 0; i < length; i++) {
                    TextView charView = charViews.get(i);
                    if (i < text.length()) {
                        charView.setText(String.valueOf(text.charAt(i)));
                    } else {
                        charView.setText("");
                    }
                }
            if(completeListener != null){
                // Fires on every change that leaves the text at full length. For example, typing
                // the sixth of six digits calls onComplete("123456"), and deleting a digit and
                // retyping it fires again.
                if(text.length() >= textLength){
                    completeListener.onComplete(text);
                }
            }

        }
    };


    /**
     * Goes through the text watcher, so the boxes update and onComplete can fire just as for typed
     * input.
     */
    public void setText(String authCode) {
        if(editText == null){
            return;
        }
        editText.setText(authCode);
    }



}
