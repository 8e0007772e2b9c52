package cn.miratix.app.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches one field: its clear icon shows while the field has text and empties it on tap. Fields
 * linked to the same button through setButtonEnabled2 enable it only while all of them have text.
 */
public class TextClearListener implements TextWatcher {

    private final EditText edit;
    private final ImageView clearIcon;
    private TextView button;

    public TextClearListener(EditText edit, ImageView clearIcon) {
        this.edit = edit;
        this.clearIcon = clearIcon;
        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextClearListener.this.edit.setText("");
            }
        });
        updateClearIcon();
    }

    /**
     * Links listener's field to button (the group is kept in the button's tag) and sets the
     * button's state.
     */
    @SuppressWarnings("unchecked")
    public void setButtonEnabled2(TextView button, TextClearListener listener) {
        List<TextClearListener> group;
        if (button.getTag() instanceof List) {
            group = (List<TextClearListener>) button.getTag();
        } else {
            group = new ArrayList<>();
            button.setTag(group);
        }
        if (!group.contains(listener)) {
            group.add(listener);
        }
        listener.button = button;
        listener.updateButton();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateClearIcon();
        updateButton();
    }

    private void updateClearIcon() {
        clearIcon.setVisibility(TextUtils.isEmpty(edit.getText()) ? View.INVISIBLE : View.VISIBLE);
    }

    @SuppressWarnings("unchecked")
    private void updateButton() {
        if (button == null || !(button.getTag() instanceof List)) {
            return;
        }
        boolean filled = true;
        for (TextClearListener linked : (List<TextClearListener>) button.getTag()) {
            if (TextUtils.isEmpty(linked.edit.getText())) {
                filled = false;
                break;
            }
        }
        button.setEnabled(filled);
    }
}
