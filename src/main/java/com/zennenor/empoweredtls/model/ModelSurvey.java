package com.zennenor.empoweredtls.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

/** Parcelable because SurveyQuestionActivity reads the "ModelSurvey" extra with getParcelable. */
public class ModelSurvey implements Parcelable {
    private int id;
    private String surveySubject;

    public static final Parcelable.Creator<ModelSurvey> CREATOR = new Parcelable.Creator<ModelSurvey>() {
        @Override
        public ModelSurvey createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), ModelSurvey.class);
        }

        @Override
        public ModelSurvey[] newArray(int size) {
            return new ModelSurvey[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public int getId() {
        return this.id;
    }

    public String getSurveySubject() {
        return this.surveySubject;
    }

    public void setId(int id) {
        this.id = id;
    }
}
