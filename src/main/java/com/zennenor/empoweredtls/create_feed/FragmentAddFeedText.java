package com.zennenor.empoweredtls.create_feed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.databinding.FragmentAddFeedTextBinding;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.fragment.WallFragment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Caption and attachments of a new wall post. Posting sends one multipart request and, on 200,
 * closes the activity with result WallFragment.REFRESH_CODE so the wall reloads.
 */
public class FragmentAddFeedText extends Fragment {

    private FragmentAddFeedTextBinding binding;
    private CreateFeedCommunicationListener createFeedCommunicationListener;
    private List<FileMediaDetails> mediaToUpload = new ArrayList<>();

    public void setCreateFeedCommunicationListener(CreateFeedCommunicationListener createFeedCommunicationListener) {
        this.createFeedCommunicationListener = createFeedCommunicationListener;
    }

    public void setMediaImageVideosToUpload(List<FileMediaDetails> fileMediaDetailsList) {
        mediaToUpload = fileMediaDetailsList == null ? new ArrayList<FileMediaDetails>() : fileMediaDetailsList;
    }

    public void refresh() {
        if (binding != null) {
            binding.selectedMediaList.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAddFeedTextBinding.inflate(inflater, container, false);
        binding.setUploading(false);
        binding.executePendingBindings();
        try {
            binding.userName.setText(SessionStore.modelUserDetails.getUserName());
        } catch (Exception e) {
        }
        binding.selectedMediaList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.selectedMediaList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(mediaToUpload.get(position).getName());
            }

            @Override
            public int getItemCount() {
                return mediaToUpload.size();
            }
        });
        binding.btnClose.setOnClickListener(v -> createFeedCommunicationListener.onCloseClick());
        binding.addImage.setOnClickListener(v -> createFeedCommunicationListener.onAddImageClicked());
        binding.addVideo.setOnClickListener(v -> createFeedCommunicationListener.onAddVideoClicked());
        binding.addDocument.setOnClickListener(v -> createFeedCommunicationListener.onAddDocClicked());
        binding.btnEnter.setOnClickListener(v -> postFeed());
        return binding.getRoot();
    }

    private void postFeed() {
        String caption = binding.editCaption.getText().toString().trim();
        if (caption.isEmpty() && mediaToUpload.isEmpty()) {
            Toast.makeText(getActivity(), R.string.msg_empty_feed, Toast.LENGTH_SHORT).show();
            return;
        }
        List<MultipartBody.Part> files = new ArrayList<>();
        try {
            for (FileMediaDetails details : mediaToUpload) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // A cropped picture is sent as its crop, anything else as picked.
                Bitmap cropped = CreateFeedImageHolder.getInstance().getCroppedBitmap(details);
                if (cropped != null) {
                    cropped.compress("image/png".equals(details.getMimeType()) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, bytes);
                } else {
                    InputStream in = getActivity().getContentResolver().openInputStream(details.getContentURI());
                    try {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            bytes.write(buffer, 0, n);
                        }
                    } finally {
                        in.close();
                    }
                }
                RequestBody body = RequestBody.create(MediaType.parse(details.getMimeType()), bytes.toByteArray());
                files.add(MultipartBody.Part.createFormData("fileForUpload", details.getName(), body));
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), R.string.failed_to_upload_text, Toast.LENGTH_SHORT).show();
            return;
        }
        binding.setUploading(true);
        String access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        APIInterface courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        RequestBody content = RequestBody.create(MediaType.parse("text/plain"), caption);
        courseBaseAPIService.postWallFeed(access_token, files, content).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                binding.setUploading(false);
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                if (response.code() == 200) {
                    Toast.makeText(activity, R.string.file_uploading_successfully_text, Toast.LENGTH_SHORT).show();
                    activity.setResult(WallFragment.REFRESH_CODE);
                    activity.finish();
                } else if (response.code() == 412) {
                    Toast.makeText(activity, R.string.msg_file_upload_restriction_on_feed, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, R.string.failed_to_upload_text, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                binding.setUploading(false);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), R.string.failed_to_upload_text, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
