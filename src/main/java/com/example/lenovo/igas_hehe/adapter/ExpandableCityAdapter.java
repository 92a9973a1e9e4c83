/*
 * Feeds an expandable list in which each group is a StationInfo and each child is one of its
 * FuelQuery entries. Both row kinds inflate their own layout, fill the fuel grade, the yuan, jiao
 * and fen fields and an optional saving row, and apply one of two typefaces. Group rows also show
 * an arrow for their expanded state. The group list is held by reference and read by position on
 * every call.
 */
package com.example.lenovo.igas_hehe.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lenovo.igas_hehe.R;
import com.example.lenovo.igas_hehe.model.FuelQuery;
import com.example.lenovo.igas_hehe.model.StationInfo;

import java.util.ArrayList;
import java.util.List;

public class ExpandableCityAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * The constructor's list replaces this empty one; a null argument leaves groups null.
     */
    private List groups = new ArrayList();
    private LayoutInflater inflater;
    /**
     * Used for the fuel grade and the money and jin labels.
     */
    private Typeface titleTypeface;
    /**
     * Used for the yuan, jiao and fen values.
     */
    private Typeface bodyTypeface;

    public ExpandableCityAdapter(Context context, List groups, Typeface titleFont, Typeface bodyFont) {
        this.context = context;
        this.groups = groups;
        this.inflater = LayoutInflater.from(context);
        this.titleTypeface = titleFont;
        this.bodyTypeface = bodyFont;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // A null entry in groups gives a null child instead of an exception; the same check in
        // getChildrenCount reports 0 children for it.
        StationInfo info = (StationInfo)groups.get(groupPosition);
        return info != null ? info.getFuelQuery(childPosition) : null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are the child's position within its group, so the same id repeats across groups.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled convertView is refilled rather than inflated again. The saving row's
        // visibility is set both ways, so a reused row never keeps the previous row's state.
        if (convertView == null) {
            // Inflated with no parent, so the root layout parameters from the XML are not resolved
            // against the list.
            view = inflater.inflate(R.layout.expand_child, (ViewGroup) null);
        }

        // Unlike getChild, this cast and lookup require the group entry to be non-null.
        FuelQuery query = ((StationInfo)groups.get(groupPosition)).getFuelQuery(childPosition);
        if (query == null) {
            return null;
        }

        TextView fuelGrade = (TextView) view.findViewById(R.id.gas_type);
        fuelGrade.setTypeface(titleTypeface);
        fuelGrade.setText(query.getFuelGrade());

        TextView yuan = (TextView)view.findViewById(R.id.yuan);
        yuan.setText(query.getYuan());
        yuan.setTypeface(bodyTypeface);

        TextView jiao = (TextView)view.findViewById(R.id.jiao);
        jiao.setText(query.getJiao());
        jiao.setTypeface(bodyTypeface);

        TextView fen = (TextView)view.findViewById(R.id.fen);
        fen.setText(query.getFen());
        fen.setTypeface(bodyTypeface);

        TextView moneyLabel = (TextView)view.findViewById(R.id.character_money);
        moneyLabel.setTypeface(titleTypeface);

        TextView jinLabel = (TextView)view.findViewById(R.id.character_jin);
        jinLabel.setTypeface(titleTypeface);

        LinearLayout saveBox = (LinearLayout)view.findViewById(R.id.save_box);
        String saving = query.getSaving();
        // An empty saving hides the saving row. A non-empty one is written into it.
        // saving must not be null.
        if (saving.equals("")) {
            saveBox.setVisibility(View.GONE);
        } else {
            saveBox.setVisibility(View.VISIBLE);
            TextView saveMoney = (TextView)view.findViewById(R.id.save_money);
            saveMoney.setText(saving);
        }
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        StationInfo info = (StationInfo)groups.get(groupPosition);
        return info != null ? info.getFuelCount() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Recycles convertView the same way as getChildView, inflating expand_parent only when
        // there is none.
        View view = convertView;
        if (convertView == null) {
            view = inflater.inflate(R.layout.expand_parent, (ViewGroup) null);
        }

        TextView fuelGrade = (TextView)view.findViewById(R.id.gas_type);
        // Group fields come from the StationInfo itself, not from any of its FuelQuery children.
        fuelGrade.setText(((StationInfo)groups.get(groupPosition)).getGasType());
        fuelGrade.setTypeface(titleTypeface);

        TextView yuan = (TextView)view.findViewById(R.id.yuan);
        yuan.setText(((StationInfo)groups.get(groupPosition)).getYuan());
        yuan.setTypeface(bodyTypeface);

        TextView jiao = (TextView)view.findViewById(R.id.jiao);
        jiao.setText(((StationInfo)groups.get(groupPosition)).getJiao());
        jiao.setTypeface(bodyTypeface);

        TextView fen = (TextView)view.findViewById(R.id.fen);
        fen.setText(((StationInfo)groups.get(groupPosition)).getFen());
        fen.setTypeface(bodyTypeface);

        TextView moneyLabel = (TextView)view.findViewById(R.id.character_money);
        moneyLabel.setTypeface(titleTypeface);

        TextView jinLabel = (TextView)view.findViewById(R.id.character_jin);
        jinLabel.setTypeface(titleTypeface);

        LinearLayout saveBox = (LinearLayout)view.findViewById(R.id.save_box);
        String saving = ((StationInfo)groups.get(groupPosition)).getSaving();
        // An empty saving hides the saving row, as in child rows.
        if (saving.equals("")) {
            saveBox.setVisibility(View.GONE);
        } else {
            saveBox.setVisibility(View.VISIBLE);
            TextView saveMoney = (TextView)view.findViewById(R.id.save_money);
            saveMoney.setText(saving);
        }

        ImageView arrowIcon = (ImageView)view.findViewById(R.id.arrow);
        // The list passes isExpanded on each redraw, so the arrow image follows expand and
        // collapse without this adapter tracking any state.
        if (isExpanded) {
            arrowIcon.setImageResource(R.drawable.arrow_expanded);
        } else {
            arrowIcon.setImageResource(R.drawable.arrow_collapsed);
        }
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected and clicked.
        return true;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        // Adds nothing to the base class behaviour.
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }
}
