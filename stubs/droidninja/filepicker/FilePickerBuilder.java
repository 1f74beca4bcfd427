// Stand-in for droidninja FilePicker's droidninja.filepicker.FilePickerBuilder (not served):
// pickFile starts FilePickerActivity for request code 234, which lets the user choose documents with the system
// picker and returns their URIs in the "SELECTED_DOCS" extra, as the library does.
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public class FilePickerBuilder {
    public static final int REQUEST_CODE_DOC = 234;
    public static final Companion Companion = new Companion();

    private int maxCount = 1;
    private ArrayList<Uri> selected = new ArrayList<>();
    private boolean docSupport = true;
    private int theme;

    public static final class Companion {
        public FilePickerBuilder getInstance() {
            return new FilePickerBuilder();
        }
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FilePickerBuilder setSelectedFiles(ArrayList<Uri> files) {
        this.selected = files;
        return this;
    }

    public FilePickerBuilder enableDocSupport(boolean enable) {
        this.docSupport = enable;
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public void pickFile(Activity context) {
        Intent intent = new Intent(context, FilePickerActivity.class);
        intent.putExtra(FilePickerActivity.EXTRA_MAX_COUNT, maxCount);
        intent.putExtra(FilePickerActivity.EXTRA_DOCS_ONLY, docSupport);
        intent.putExtra(FilePickerActivity.EXTRA_THEME, theme);
        intent.putParcelableArrayListExtra(FilePickerActivity.KEY_SELECTED_DOCS, selected);
        context.startActivityForResult(intent, REQUEST_CODE_DOC);
    }
}
