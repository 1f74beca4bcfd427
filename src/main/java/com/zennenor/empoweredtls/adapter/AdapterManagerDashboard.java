/*
 * Lists manager-dashboard rows showing name, result, percentage, job role and due date, together
 * with a status button for evaluation. A null list entry is rendered as a progress row, which lets
 * the caller show a loading footer. Each constructor adds a scroll listener that calls onLoadMore
 * once the last visible row is within visibleThreshold of the end, then sets loading. The caller
 * must call setLoaded after appending a page, or no further page is requested. The "evaluate now"
 * button opens ActitvityManagerEvalAssessment for that row's course, module and user.
 */
package com.zennenor.empoweredtls.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelManagerDashboard;
import com.zennenor.empoweredtls.view.ActitvityManagerEvalAssessment;

import java.util.List;

public class AdapterManagerDashboard extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<ModelManagerDashboard> managerDashboardList;
    Context mContext;

    /**
     * With 25 items, a last visible position of 15 triggers a load (25 <= 15 + 10), while 14 does
     * not.
     */
    private int visibleThreshold = 10;

    private int lastVisibleItem, totalItemCount;
    /**
     * Starts false, so the first scroll that comes near the end triggers a load; it is cleared
     * only by setLoaded.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * These values are returned by getItemViewType and tested again in onCreateViewHolder.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROGRESS = 0;
    protected ItemListener mListener;
    /**
     * When true, the job-role column is relabelled and shows the user name instead.
     */
    boolean FromMyTeam = false;

    public AdapterManagerDashboard(Context context,
                                   List<ModelManagerDashboard> manageDashboardList,
                                   ItemListener mListener,
                                   RecyclerView recyclerView) {
        this.managerDashboardList = manageDashboardList;
        this.mContext = context;
        this.mListener = mListener;
        // Paging works only with a LinearLayoutManager or a subclass such as GridLayoutManager.
        // The layout manager must be set on the RecyclerView before this adapter is built, or no
        // scroll listener is added.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // loading is set even when no listener is registered, so a listener set later
                    // gets no call until setLoaded runs.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        // End has been reached
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        loading = true;
                    }
                }
            });
        }
    }


    /**
     * Same as the first constructor plus the FromMyTeam flag; each constructor registers its own
     * scroll listener.
     */
    public AdapterManagerDashboard(Context mContext, List<ModelManagerDashboard> managerDashboardList, ItemListener mListener, RecyclerView recyclerView, boolean FromMyTeam) {
        this.managerDashboardList = managerDashboardList;
        this.mContext = mContext;
        this.mListener = mListener;
        this.FromMyTeam = FromMyTeam;

        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = linearLayoutManager.getItemCount();

                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {

                        // End has been reached
                        if (onLoadMoreListener != null) {

                            onLoadMoreListener.onLoadMore();

                        }
                        loading = true;
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return managerDashboardList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries become progress rows, so the caller adds a null to show the footer and
        // removes it before appending data.
        return managerDashboardList.get(position) != null ? VIEW_ITEM : VIEW_PROGRESS;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        if (holder instanceof MyViewHolder) {

            final ModelManagerDashboard modelManagerDashboard = managerDashboardList.get(position);

            ((MyViewHolder) holder).course_Title.setText(modelManagerDashboard.getName());

            ((MyViewHolder) holder).testresult.setText(modelManagerDashboard.getAssessmentResult());

            ((MyViewHolder) holder).percentage.setText(modelManagerDashboard.getAssessmentPercentage());

            ((MyViewHolder) holder).jobrole.setText(modelManagerDashboard.getJobRoleName());

            ((MyViewHolder) holder).dueDate.setText(modelManagerDashboard.getDueDate());

            // The job-role text set above is overwritten with the user name in this mode.
            if (FromMyTeam) {
                ((MyViewHolder) holder).jobroleTitle.setText(mContext.getResources().getString(R.string.user_name));
                ((MyViewHolder) holder).jobrole.setText(modelManagerDashboard.getUserName());
            }

            // getAssessmentResult must not be null here. Every branch sets the visibility of the
            // button, the status label and the due date, so a recycled row never keeps the
            // previous row's state. Evaluation is offered only for a non-master test sent to the
            // manager with no result yet.
            if (!modelManagerDashboard.isMasterTest() && modelManagerDashboard.isEvaluationToManager() && modelManagerDashboard.getAssessmentResult().isEmpty()) {

                ((MyViewHolder) holder).evaluate_now.setVisibility(View.VISIBLE);

                ((MyViewHolder) holder).evaluation_completed.setVisibility(View.GONE);

                ((MyViewHolder) holder).dueDate.setVisibility(View.VISIBLE);

            } else if ((!modelManagerDashboard.isMasterTest() && modelManagerDashboard.isEvaluationToManager() && modelManagerDashboard.getAssessmentResult().isEmpty())
                    || (!modelManagerDashboard.isMasterTest() && !modelManagerDashboard.isEvaluationToManager() && !modelManagerDashboard.getAssessmentResult().isEmpty())) {

                // Only this case does anything in the middle branch: a non-master test not sent to
                // the manager that already has a result is shown as completed. Every case the
                // first two branches don't catch shows the pending status.
                if (!modelManagerDashboard.isMasterTest() && !modelManagerDashboard.isEvaluationToManager() && !modelManagerDashboard.getAssessmentResult().isEmpty()) {

                    ((MyViewHolder) holder).evaluation_completed.setVisibility(View.VISIBLE);

                    ((MyViewHolder) holder).evaluation_completed.setText(mContext.getResources().getString(R.string.ManagerEva_status_completed));

                    ((MyViewHolder) holder).evaluate_now.setVisibility(View.GONE);

                    ((MyViewHolder) holder).dueDate.setVisibility(View.GONE);
                }

            } else {
                ((MyViewHolder) holder).evaluation_completed.setVisibility(View.VISIBLE);

                ((MyViewHolder) holder).evaluation_completed.setText(mContext.getResources().getString(R.string.pending_for_evaluation));

                ((MyViewHolder) holder).evaluate_now.setVisibility(View.GONE);

                ((MyViewHolder) holder).dueDate.setVisibility(View.GONE);
            }


            ((MyViewHolder) holder).evaluate_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A new listener is set on each bind, capturing the current item. The
                    // receiving activity must read the same extra keys "courseID", "moduleID" and
                    // "userID".
                    Intent intent = new Intent(mContext, ActitvityManagerEvalAssessment.class);

                    intent.putExtra("courseID", modelManagerDashboard.getCourseId());

                    intent.putExtra("moduleID", modelManagerDashboard.getModuleId());

                    intent.putExtra("userID", modelManagerDashboard.getUserId());
                    mContext.startActivity(intent);
                }
            });

        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }

    }

    /**
     * VIEW_ITEM inflates the dashboard row, and any other type inflates the progress layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh;

        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manager_dashboard, parent, false);
            vh = new MyViewHolder(view);

        } else {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
            vh = new ProgressViewHolder(view);
        }
        return vh;

    }


    /**
     * Lets the next scroll near the end request another page; call it once the new page is in the
     * list.
     */
    public void setLoaded() {
        loading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView course_Title, testresult, percentage, jobrole, dueDate, jobroleTitle;
        public AppCompatButton evaluate_now, evaluation_completed;

        public MyViewHolder(View view) {
            super(view);
            course_Title = view.findViewById(R.id.course_Title);
            testresult = view.findViewById(R.id.testresult);
            percentage = view.findViewById(R.id.percentage);
            jobrole = view.findViewById(R.id.jobrole);
            jobroleTitle = view.findViewById(R.id.jobroleTitle);
            dueDate = view.findViewById(R.id.dueDate);
            evaluation_completed = view.findViewById(R.id.evaluation_completed);
            evaluate_now = view.findViewById(R.id.evaluate_now);
        }
    }


    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar);
        }
    }

    public interface ItemListener {
        void onItemClick(ModelManagerDashboard item);
    }

}
