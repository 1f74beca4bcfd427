/*
 * Finds the list, Go button and close layout of a SelectModuleLanguageDialog by id and assigns
 * them to its fields; unbind later clears those fields.
 */
package com.zennenor.empoweredtls.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class SelectModuleLanguageDialog_ViewBinding implements Unbinder {
  private SelectModuleLanguageDialog target;

  public SelectModuleLanguageDialog_ViewBinding(SelectModuleLanguageDialog target) {
    // Searching the window's decor view requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public SelectModuleLanguageDialog_ViewBinding(SelectModuleLanguageDialog target, View source) {
    this.target = target;

    target.moduleLangList = Utils.findRequiredViewAsType(source, R.id.language_list, "field 'moduleLangList'", ListView.class);
    target.btnGoWithLang = Utils.findRequiredViewAsType(source, R.id.btnLangGo, "field 'btnGoWithLang'", AppCompatButton.class);
    target.btnCloseLangDialog = Utils.findRequiredViewAsType(source, R.id.btnCloseLang, "field 'btnCloseLangDialog'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectModuleLanguageDialog target = this.target;
    // Nulling target before the fields makes any repeat call fail here rather than clear twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moduleLangList = null;
    target.btnGoWithLang = null;
    target.btnCloseLangDialog = null;
  }
}
