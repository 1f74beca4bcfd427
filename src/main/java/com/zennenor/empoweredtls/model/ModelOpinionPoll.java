package com.zennenor.empoweredtls.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

public class ModelOpinionPoll implements Parcelable {
    private String completionStatus;
    private int id;
    private String question;
    private String option1, option2, option3, option4, option5;

    public static final Parcelable.Creator<ModelOpinionPoll> CREATOR = new Parcelable.Creator<ModelOpinionPoll>() {
        @Override
        public ModelOpinionPoll createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), ModelOpinionPoll.class);
        }

        @Override
        public ModelOpinionPoll[] newArray(int size) {
            return new ModelOpinionPoll[size];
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

    public String getCompletionStatus() {
        return completionStatus;
    }

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    /** Option n (1..5) of the poll; null or empty when the poll has fewer options. */
    public String getOption(int n) {
        return n == 1 ? option1 : n == 2 ? option2 : n == 3 ? option3 : n == 4 ? option4 : option5;
    }
}
