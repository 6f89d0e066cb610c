package com.solletix.core.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.solletix.core.R;
import com.solletix.core.library.preferences.AndroidPreferences;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.preferences.Preferences;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The developer menu: edits the developer settings that DeveloperPreferences reads (forced store,
 * middleware, country and language, network cache bypass) in the app's preferences. Save writes
 * them and closes the menu; an empty field clears its setting.
 */
public class DeveloperMenuActivity extends AppCompatActivity {

    private final Map<String, EditText> textFields = new LinkedHashMap<>();
    private CheckBox disableCacheCheckBox;
    private Preferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same storage the application's Preferences binding uses.
        preferences = new AndroidPreferences(this, getPackageName());

        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (String key : new String[] {
                getString(R.string.key_developer_forced_store),
                getString(R.string.key_developer_forced_middleware),
                DeveloperPreferences.Companion.getKEY_FORCED_COUNTRY(),
                DeveloperPreferences.Companion.getKEY_FORCED_LANGUAGE()}) {
            EditText field = new EditText(this);
            field.setHint(key);
            field.setSingleLine(true);
            field.setText(preferences.getString(key));
            list.addView(field);
            textFields.put(key, field);
        }

        disableCacheCheckBox = new CheckBox(this);
        disableCacheCheckBox.setText(R.string.key_developer_disable_cache_network);
        disableCacheCheckBox.setChecked(preferences.getBoolean(getString(R.string.key_developer_disable_cache_network), false));
        list.addView(disableCacheCheckBox);

        Button save = new Button(this);
        save.setText(android.R.string.ok);
        save.setOnClickListener(v -> {
            save();
            finish();
        });
        list.addView(save);

        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(list);
        setContentView(scrollView);
    }

    private void save() {
        for (Map.Entry<String, EditText> entry : textFields.entrySet()) {
            String value = entry.getValue().getText().toString().trim();
            preferences.putString(entry.getKey(), value.isEmpty() ? null : value);
        }
        preferences.putBoolean(getString(R.string.key_developer_disable_cache_network), disableCacheCheckBox.isChecked());
    }
}
