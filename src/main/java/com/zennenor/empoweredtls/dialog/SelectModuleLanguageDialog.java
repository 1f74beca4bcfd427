/*
 * Lets the user pick one language from a list of module language options and hands the chosen
 * language value to a caller-supplied listener. onCreate wraps the passed list in an inner
 * ListView adapter that tracks a single selected row by position. The Go button reads that
 * selection back from the adapter and, if there is one, calls the listener and closes the dialog.
 * The close button only dismisses, without notifying the listener.
 */
package com.zennenor.empoweredtls.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelCourseModules;
import com.zennenor.empoweredtls.model.ModelGetMultiLangModule;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;

import java.util.List;

public class SelectModuleLanguageDialog extends Dialog {

    @BindView(R.id.language_list)
    ListView moduleLangList;
    @BindView(R.id.btnLangGo)
    AppCompatButton btnGoWithLang;
    @BindView(R.id.btnCloseLang)
    LinearLayout btnCloseLangDialog;

    Context mContext;
    ModelCourseDetails modelCourseDetails;
    List<ModelGetMultiLangModule> getMultiLangModules;
    private ModelCourseModules modelCourseModules;
    APIInterface courseBaseAPIService;
    private String actionPreference;
    String access_token;
    private AdapterLanguageOptions adapterLanguageOptions;
    /**
     * Receives the chosen option's getLanguage() value. When this is null, the Go button neither
     * reports the choice nor closes the dialog.
     */
    setOnGoClickListener mListener;

    public SelectModuleLanguageDialog(Context context, ModelCourseDetails modelCourseDetails, List<ModelGetMultiLangModule> getMultiLangModules, ModelCourseModules modelCourseModules, setOnGoClickListener mListener) {
        super(context);
        this.mContext = context;
        this.getMultiLangModules = getMultiLangModules;
        this.modelCourseModules = modelCourseModules;
        this.modelCourseDetails = modelCourseDetails;
        this.mListener = mListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_lang_list_dialog);
        ButterKnife.bind(this);

        try {
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception e) {
            //ignore
        }

        adapterLanguageOptions = new AdapterLanguageOptions(getMultiLangModules);

        moduleLangList.setAdapter(adapterLanguageOptions);

        btnGoWithLang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // getSelectedItem returns an empty string when no row has been picked, and
                    // that empty string is what triggers the toast instead of the callback.
                    String selectedItem = adapterLanguageOptions.getSelectedItem();

                    if (selectedItem.equals("")) {
                        Toast.makeText(mContext, getContext().getResources().getString(R.string.err_msg_select_lang), Toast.LENGTH_SHORT).show();
                    } else {
                        if (mListener != null) {
                            // The listener runs before dismiss, so it sees the dialog still
                            // showing.
                            mListener.onGoClickListener(selectedItem);
                            SelectModuleLanguageDialog.this.dismiss();
                        }
                    }
                } catch (Exception e) {
                    //ignore
                }
            }
        });


        btnCloseLangDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectModuleLanguageDialog.this.dismiss();
            }
        });

    }

    public interface setOnGoClickListener {
        void onGoClickListener(String fileURL);
    }

    /**
     * Keeps the selection as one row index rather than as per-button state, so checking one row
     * unchecks every other row when the list is redrawn.
     */
    public class AdapterLanguageOptions extends BaseAdapter {

        List<ModelGetMultiLangModule> getMultiLangModules;
        /**
         * -1 means nothing is selected; any other value is an index into getMultiLangModules.
         */
        private int selectedPosition = -1;
        private LayoutInflater inflater;

        public AdapterLanguageOptions(List<ModelGetMultiLangModule> getMultiLangModules) {
            this.getMultiLangModules = getMultiLangModules;

            inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return getMultiLangModules.size();
        }

        @Override
        public Object getItem(int position) {
            return getMultiLangModules.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Every row gets its own view type, with at least one type for an empty list. ListView
         * therefore only hands back a recycled view that was built for the same position.
         */
        @Override
        public int getViewTypeCount() {
            if (getMultiLangModules.size() == 0) {
                return 1;
            } else {
                return getMultiLangModules.size();
            }
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {
                // A fresh Holder is made on each call but is replaced by the tagged one when
                // convertView is reused. The tag limits findViewById to the first inflation.
                Holder holder = new Holder();
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_module_lanuage_name, parent, false);
                    holder.radioOption = convertView.findViewById(R.id.radioOptionModuleLanguage);
                    holder.cardContainer = convertView.findViewById(R.id.cardContainer);
                    convertView.setTag(holder);
                } else {
                    holder = (Holder) convertView.getTag();
                }

                ModelGetMultiLangModule getMultiLangModule;
                getMultiLangModule = getMultiLangModules.get(position);

                holder.radioOption.setText(getMultiLangModule.getLangToDisplay());
                // The check state is recomputed from selectedPosition on each bind rather than
                // kept in the RadioButton, so a recycled view cannot carry a stale check.
                holder.radioOption.setChecked(position == selectedPosition);
                // The row index travels on the button's tag, so the shared click handler knows
                // which row was tapped.
                holder.radioOption.setTag(position);
                holder.radioOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemCheckChanged(view);
                    }
                });

            } catch (Exception e) {
                //ignore
            }

            return convertView;
        }

        /**
         * Example: tapping the row at index 2 sets selectedPosition to 2. notifyDataSetChanged
         * then rebinds all visible rows, so only index 2 shows as checked.
         */
        private void itemCheckChanged(View v) {
            selectedPosition = (Integer) v.getTag();
            notifyDataSetChanged();
        }

        /**
         * Returns the language of the selected model, not the display text shown on the radio
         * button.
         */
        public String getSelectedItem() {
            if (selectedPosition != -1) {
                return getMultiLangModules.get(selectedPosition).getLanguage();
            } else {
                return "";
            }
        }

        public class Holder {
            private RadioButton radioOption;
            private CardView cardContainer;
        }


    }

}
