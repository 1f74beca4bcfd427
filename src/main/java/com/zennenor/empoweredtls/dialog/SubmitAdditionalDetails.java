/*
 * Shows a dialog that asks a yes/no eligibility question and, on yes, lets the user pick one STAR
 * pin from a single-choice list before going on. Choices are not returned to the caller but
 * written into static fields of ActivityStarEvalQuestions (isEligible_, pindId, pinName), where
 * they stay after the dialog closes. The inner adapter keeps the chosen row index, and the submit
 * handler combines it with the radio answer to pick between a warning toast and calling the
 * listener and then dismissing. onCreate binds the views before any adapter or listener setup uses
 * them.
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
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelStarPins;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.ActivityStarEvalQuestions;

import java.util.List;

public class SubmitAdditionalDetails extends Dialog {

    @BindView(R.id.pin_list) ListView pinList;
    @BindView(R.id.radiogroup) RadioGroup radiogroup;
    @BindView(R.id.backButton) AppCompatButton backButton;
    @BindView(R.id.submitButton) AppCompatButton submitButton;
    @BindView(R.id.select_star_layout) LinearLayout select_star_layout;
    /**
     * Empty until a radio option is chosen, then "true" or "false", so submit can tell "not
     * answered yet" from "answered no"; selectedRadio alone is false in both cases.
     */
    String selectedRadioText = "";
    List<ModelStarPins> getMultiLangModules;
    Context mContext;
    APIInterface courseBaseAPIService;
    String access_token;
    private AdapterLanguageOptions adapterLanguageOptions;
    setOnGoClickListener mListener;
    /**
     * Defaults to false, the same value an explicit "no" gives; selectedRadioText separates the
     * two.
     */
    boolean selectedRadio;

    /**
     * Only stores the pin list and listener; the views do not exist until onCreate, so nothing
     * touches them here.
     */
    public SubmitAdditionalDetails(Context context, List<ModelStarPins> data, setOnGoClickListener listener) {
        super(context);
        mContext = context;
        getMultiLangModules = data;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.submit_additional_detail);
        // Binding must come before the lines below, since they dereference the bound view fields.
        ButterKnife.bind(this);
        // Header value is token type, a space, then the token, e.g. "Bearer abc"; any failure,
        // such as no logged-in session, is swallowed and leaves both fields null.
        try {
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception ignored) {
        }

        // Pin section starts hidden, and only the yes option reveals it.
        select_star_layout.setVisibility(View.GONE);
        adapterLanguageOptions = new AdapterLanguageOptions(getMultiLangModules);
        pinList.setAdapter(adapterLanguageOptions);

        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Yes marks eligibility and shows the pins, but keeps any pin chosen earlier.
                switch(checkedId){
                    case R.id.yes_option:
                        selectedRadio = true;
                        selectedRadioText = "true";
                        ActivityStarEvalQuestions.isEligible_ = true;
                        select_star_layout.setVisibility(View.VISIBLE);
                        break;

                    // No clears every trace of a pin choice: static id -1, name "None", adapter
                    // index -1, and a redraw so no row stays checked.
                    case R.id.no_option:
                        selectedRadio = false;
                        selectedRadioText = "false";
                        select_star_layout.setVisibility(View.GONE);
                        ActivityStarEvalQuestions.pindId = -1;
                        ActivityStarEvalQuestions.isEligible_ = false;
                        ActivityStarEvalQuestions.pinName = "None";
                        adapterLanguageOptions.selectedPosition = -1;
                        adapterLanguageOptions.notifyDataSetChanged();
                        break;
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Empty string when no row is chosen (selectedPosition -1).
                    String selectedItem = adapterLanguageOptions.getSelectedItem();
                    // Yes without a pin gives a toast; yes with a pin, or no, calls the listener
                    // first and then dismisses; no answer at all (selectedRadioText still empty)
                    // falls to the last toast.
                    if (selectedItem.equals("") && selectedRadio) {
                        Toast.makeText(mContext, "Please select STAR pin", Toast.LENGTH_SHORT).show();
                    } else if (!selectedItem.equals("") && selectedRadio) {
                        mListener.onGoClickListener();
                        dismiss();
                    } else if (selectedRadioText.equals("false")) {
                        mListener.onGoClickListener();
                        dismiss();
                    } else {
                        Toast.makeText(mContext, "Please select above option", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {}
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Single-choice adapter over the pins, where selectedPosition is the only selection state and
     * -1 means none. Each row's radio button carries its position as a tag, so one shared click
     * handler can tell which row was tapped.
     */
    public class AdapterLanguageOptions extends BaseAdapter {
        List<ModelStarPins> getMultiLangModules;
        private LayoutInflater inflater;
        private int selectedPosition = -1;

        public AdapterLanguageOptions(List<ModelStarPins> getMultiLangModules) {
            this.getMultiLangModules = getMultiLangModules;
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Reads the row position from the tag set in getView, copies that pin's id and name into
         * the static fields, then redraws so the old row unchecks; e.g. tapping row 2 sets
         * selectedPosition to 2 and pindId to item 2's id.
         */
        private void itemCheckChanged(View v) {
            selectedPosition = (Integer) v.getTag();
            ActivityStarEvalQuestions.pindId = getMultiLangModules.get(selectedPosition).getId();
            ActivityStarEvalQuestions.pinName = getMultiLangModules.get(selectedPosition).getPinName();
            notifyDataSetChanged();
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
         * One view type per row, with a floor of 1 for an empty list because the count must be
         * positive; with getItemViewType returning the position, a recycled row comes back only
         * for the same position.
         */
        @Override
        public int getViewTypeCount() {

            return getMultiLangModules.size() == 0 ? 1 : getMultiLangModules.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Returns the chosen pin's name, or "" when nothing is chosen; submit treats "" as "no
         * pin".
         */
        public String getSelectedItem() {
            return selectedPosition != -1 ? getMultiLangModules.get(selectedPosition).getPinName() : "";
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            try {
                final Holder holder;

                // On first use a row is inflated and its views cached in a Holder on the row's
                // tag; later uses read the Holder back.
                if (convertView == null) {
                    holder = new Holder();
                    convertView = inflater.inflate(R.layout.item_module_lanuage_name, parent, false);
                    holder.radioOption = convertView.findViewById(R.id.radioOptionModuleLanguage);
                    holder.cardContainer = convertView.findViewById(R.id.cardContainer);
                    convertView.setTag(holder);
                } else {
                    holder = (Holder) convertView.getTag();
                }
                Holder finalHolder = holder;
                final ModelStarPins item = getMultiLangModules.get(position);
                finalHolder.radioOption.setText(item.getPinName());
                // Checked state is worked out again from selectedPosition on every bind, so
                // notifyDataSetChanged is enough to move the check mark.
                finalHolder.radioOption.setChecked(position == selectedPosition);
                // Row position tag that itemCheckChanged reads back.
                finalHolder.radioOption.setTag(position);

                holder.radioOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemCheckChanged(v);
                    }
                });

            } catch (Exception ignored) {
            }
            return convertView;
        }

        public class Holder {
            private RadioButton radioOption;
            private CardView cardContainer;
        }
    }

    /**
     * Called when submit is accepted, before the dialog is dismissed.
     */
    public interface setOnGoClickListener{
        void onGoClickListener();
    }
}
