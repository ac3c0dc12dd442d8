/*
 * Lists saved calculations in a RecyclerView, mixing calculation cards with a single native-ad
 * row. setData refills the shared list in place and inserts an ad marker at index 1 whenever data
 * exists. getItemViewType reads each entry's view type to choose the layout, and onBindViewHolder
 * either loads an ad or fills a card with formatted amounts, period, date, calculation type and
 * rate. The card buttons pass their entry to the open and delete listeners supplied by the owner.
 */
package com.callelor.reginaldo.juroscompostos.presentation.main.calculations;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.callelor.reginaldo.juroscompostos.R;
import com.callelor.reginaldo.juroscompostos.data.model.Calculation;
import com.callelor.reginaldo.juroscompostos.network.FirebaseConfig;
import com.callelor.reginaldo.juroscompostos.utils.OnItemClickListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.garbetec.irinterstitial.init.IRAds;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CalculationRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_CALC = 1;
    private static final int VIEW_TYPE_AD = 2;
    /**
     * The owning fragment reads and edits this public list directly. It removes deleted items and
     * clears it, so the list's contents always match what the adapter reports.
     */
    public List<Calculation> calculations;
    private final OnItemClickListener listener;
    private final OnItemClickListener deleteListener;
    private Activity activity;
    private LayoutInflater inflater;
    private FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    private FirebaseAuth auth = FirebaseConfig.getFirebaseAuth();
    private Context context = null;

    public CalculationRecyclerViewAdapter(Activity activity, List<Calculation> calculationList, OnItemClickListener listener, OnItemClickListener deleteListener, Context contextFr) {
        this.calculations = calculationList;
        this.listener = listener;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.deleteListener = deleteListener;
        this.context = contextFr;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_AD)
            return new AdViewHolder(inflater.inflate(R.layout.item_list_ad_frame, parent, false));

        return new CalculationResultHolder(inflater.inflate(R.layout.item_list_calculation, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof AdViewHolder) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            // A new IRAds instance loads a native ad into the row each time it is bound, including
            // on rebinds.
            IRAds irAds = IRAds.newInstance(activity);
            irAds.loadNativeAd(adViewHolder.itemView.findViewById(R.id.contentAdList), true,
                    adViewHolder.itemView.findViewById(R.id.adViewNativeList));
        }


        if (holder instanceof CalculationResultHolder) {
            CalculationResultHolder mHolder = (CalculationResultHolder) holder;
            String result;

            result = NumberFormat.getCurrencyInstance().format(calculations.get(position).getInitialValue());

            mHolder.initialValue.setText(result);

            // A percent formatter with exactly two decimals, used for the rate below.
            NumberFormat nf = NumberFormat.getPercentInstance();
            nf.setMinimumFractionDigits(2);
            nf.setMaximumFractionDigits(2);

            result = String.format("%s ", calculations.get(position).getMonthlyPeriod());

            mHolder.period.setText(result + " ");

            // A period of exactly 1 takes the singular month string; every other value, including
            // 0, takes the plural one.
            if (calculations.get(position).getMonthlyPeriod() == 1) {
                mHolder.period.setText(mHolder.period.getText().toString() + context.getString(R.string.month));

            } else {

                mHolder.period.setText(mHolder.period.getText().toString() + context.getString(R.string.period_months));
            }


            result = NumberFormat.getCurrencyInstance().format(calculations.get(position).getTotalWithInterest());

            mHolder.result.setText(result);

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd, MMM yyyy", Locale.getDefault());

            mHolder.date.setText(dateFormat.format(calculations.get(position).getDate()));
            mHolder.calculationType.setText(calculations.get(position).isSimpleInterest() ? context.getString(R.string.simple_interest) : context.getString(R.string.compound_interest));

            // Only compound-interest entries have a monthly deposit, so that row is shown for them
            // and hidden with GONE for simple interest. The type label's colour differs between
            // the two.
            if (!calculations.get(position).isSimpleInterest()) {

                result = NumberFormat.getCurrencyInstance().format(calculations.get(position).getMonthlyValue());
                mHolder.monthlyValue.setText(result);
                mHolder.monthlyValue.setVisibility(View.VISIBLE);
                mHolder.monthlyDeposit.setVisibility(View.VISIBLE);
                mHolder.calculationType.setTextColor(ContextCompat.getColor(context, R.color.indigo900));
            } else {

                mHolder.monthlyValue.setVisibility(View.GONE);
                mHolder.monthlyDeposit.setVisibility(View.GONE);
                mHolder.calculationType.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            }

            // Rate type 1 is annual, anything else monthly
            if (calculations.get(position).getInterestRateType() == 1) {
                // Stored rates are percentages, so they are divided by 100 before the percent
                // formatter multiplies back: a stored 1.5 becomes 0.015 and is shown as about
                // "1.50%", depending on the locale.
                result = String.format("%s ", nf.format(calculations.get(position).getInterestAnnualRate() / 100.0));
                mHolder.interestRate.setText(result);
                mHolder.interestRateType.setText(context.getString(R.string.taxa_juros_anual));
            } else {
                result = String.format("%s ", nf.format(calculations.get(position).getInterestMonthRate() / 100.0));
                mHolder.interestRate.setText(result);
                mHolder.interestRateType.setText(context.getString(R.string.taxa_juros_mensal));
            }

            // Each button passes the entry at the position used for this bind to its listener.
            mHolder.excludeCalc.setOnClickListener(view -> deleteListener.onItemClick(calculations.get(position)));

            mHolder.seeDetails.setOnClickListener(view -> listener.onItemClick(calculations.get(position)));

        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items instead of failing.
        return calculations != null ? calculations.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // The ad marker inserted by setData is recognised by its AD_TYPE view type.
        if (calculations.get(position).getViewType() == Calculation.AD_TYPE) {
            return VIEW_TYPE_AD;
        }

        return VIEW_TYPE_CALC;
    }

    /**
     * A null argument leaves the current data untouched. Otherwise the existing list object is
     * cleared and refilled rather than replaced, so any reference to it held elsewhere sees the
     * new contents.
     */
    public void setData(List<Calculation> calculationsFetched) {
        if (calculationsFetched == null) return;
        if (calculations == null) {
            calculations = new ArrayList<>();
        } else {
            calculations.clear();
        }

        calculations.addAll(calculationsFetched);

        // The ad goes second: fetched [A, B, C] becomes [A, ad, B, C], and fetched [A] becomes [A,
        // ad]. An empty fetch gets no ad row.
        if (calculationsFetched.size() > 0)
            calculations.add(1, new Calculation(Calculation.AD_TYPE));
    }
}
