/*
 * A dialog that shows SmokingTimeBean options in a two-column grid, marks the one at the current
 * index as selected, and passes a tapped position back to the caller before closing. The choice is
 * kept in the index field and copied into each bean's selected flag by the private setIndex().
 * Those same beans are handed to the adapter, so the flags drive what the grid marks.
 */
package com.cylerex.device.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cylerex.device.databinding.DialogTagSecBinding;
import com.cylerex.device.model.SmokingTimeBean;
import com.cylerex.device.ui.adapter.SmokingTimeAdapter;
import com.flyco.dialog.widget.base.BaseDialog;

import java.util.List;

public class SmokingTimeDialog extends BaseDialog<SmokingTimeDialog> {
    private DialogTagSecBinding binding;
    private Context context;
    private List<SmokingTimeBean> beans;
    private SetOnClickListenerInterface setOnClickListener;
    private SmokingTimeAdapter adapter;
    private int index;

    /**
     * Updates the index and re-marks the beans at once. The grid is only redrawn on a later
     * setUiBeforShow, which calls notifyDataSetChanged once the adapter exists.
     */
    public void setIndex(int index) {
        this.index = index;
        setIndex();
    }

    /**
     * The beans list is kept by reference, so its selected flags are overwritten by this dialog.
     */
    public SmokingTimeDialog(Context context, int index, List<SmokingTimeBean> beans, SetOnClickListenerInterface setOnClickListener) {
        super(context);
        this.context = context;
        this.beans = beans;
        this.setOnClickListener = setOnClickListener;
        this.index = index;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        binding = DialogTagSecBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
        binding.tvContent.setVisibility(View.GONE);
        binding.tvTitle.setText("设置单次抽吸使用时长");
        // The first show builds the grid, adapter and click listener. Later shows reuse them and
        // only refresh, so the listener is attached once.
        if (adapter == null) {
            setIndex();
            binding.recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
            adapter = new SmokingTimeAdapter(beans);
            binding.recycler.setAdapter(adapter);
            adapter.setSetOnClickListenter(new SmokingTimeAdapter.SetOnClickListenter() {
                @Override
                public void onClick(int i) {
                    // The new index is stored and the flags re-marked before the caller is
                    // notified, so the beans already reflect the choice inside onClick. Dismiss
                    // comes last.
                    index = i;
                    setIndex();
                    setOnClickListener.onClick(i);
                    dismiss();
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Sets every bean's flag: true only at position index. For example, index 2 in a list of 4
     * gives false, false, true, false. An index outside 0..size-1 leaves all of them unselected.
     */
    private void setIndex() {
        for (int i = 0; i < beans.size(); i++) {
            beans.get(i).setSelected(i == index ? true : false);
        }
    }

    public interface SetOnClickListenerInterface {
        void onClick(int i);
    }
}
