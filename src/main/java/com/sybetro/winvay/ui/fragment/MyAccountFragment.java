/*
 * Shows the account tab. The header holds the user name and phone from the session. A list built
 * from AppDataSourse.getMine drives navigation purely by row position, and the logout button
 * clears the session and restarts at the launcher. Row titles are read back from the adapter and
 * passed to the web page and policy dialog. Rows are identified only by index, so the data
 * source's order must match the position cases.
 */
package com.sybetro.winvay.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sybetro.winvay.R;
import com.sybetro.winvay.base.BaseFragment;
import com.sybetro.winvay.common.AppDataSourse;
import com.sybetro.winvay.common.PesContext;
import com.sybetro.winvay.databinding.FragmentMyAccountBinding;
import com.sybetro.winvay.ui.activity.AgentActivity;
import com.sybetro.winvay.ui.activity.ContactUsActivity;
import com.sybetro.winvay.ui.activity.LauncherActivity;
import com.sybetro.winvay.ui.activity.LoanHistoryActivity;
import com.sybetro.winvay.ui.activity.PersonalInformationActivity;
import com.sybetro.winvay.ui.activity.UpdatePayInfoActivity;
import com.sybetro.winvay.ui.adapter.MyAccountAdapter;
import com.sybetro.winvay.widget.dialog.PollicyAgreementDialog;

public class MyAccountFragment extends BaseFragment implements View.OnClickListener {
    private FragmentMyAccountBinding accountBinding = null;

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater) {
        accountBinding = FragmentMyAccountBinding.inflate(inflater);
        return accountBinding;
    }

    @Override
    protected void intiView() {
        accountBinding.logout.setOnClickListener(this);
        accountBinding.myRcy.setLayoutManager(new LinearLayoutManager(getContext()));
        // The items are strings, which the cast in the click listener relies on.
        MyAccountAdapter adapter = new MyAccountAdapter(R.layout.view_mine_item, AppDataSourse.getMine(getContext()));
        accountBinding.myRcy.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on mineItemLayout navigate; other clickable children of a row are
                // ignored.
                if (view.getId() != R.id.mineItemLayout) return;
                String title = (String) adapter.getItem(position);
                // Positions 0 to 5 open history, personal info, contact, pay-info update, the
                // agent page and the policy dialog. A sixth or later row does nothing.
                switch (position) {
                    case 0:
                        LoanHistoryActivity.toActivity(getActivity());
                        break;
                    case 1:
                        PersonalInformationActivity.toActivity(getActivity());
                        break;
                    case 2:
                        ContactUsActivity.toActivity(getActivity());
                        break;
                    case 3:
                        UpdatePayInfoActivity.toActivity(getActivity());
                        break;
                    case 4:
                        // The row's own title becomes the title for the agent page.
                        AgentActivity.toActivity(getActivity(), "https://www.loanapp.example/Agent.html", title);
                        break;
                    case 5:
                        // Shows the privacy text (first argument true) with only the agree button
                        // and no click listener attached.
                        PollicyAgreementDialog dialog = new PollicyAgreementDialog(getActivity());
                        dialog.onlyShowAgree(true);
                        dialog.show(true, title);
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Read from the session on every load, so the header follows the current PesContext
        // values.
        accountBinding.tvName.setText(PesContext.getInstance().getUserName());
        accountBinding.tvPhone.setText(PesContext.getInstance().getPhone());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.logout:
                // The session is cleared before navigating. CLEAR_TASK with NEW_TASK drops every
                // activity in the task, so the back button cannot reach signed-in screens.
                PesContext.getInstance().setLoginOut();
                Intent intent = new Intent(getActivity(), LauncherActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                getActivity().finish();
                break;
        }
    }
}
