/*
 * Holds the views of one saved-calculation card, looked up by id from the inflated item layout
 * once when the holder is created. The adapter then fills these fields on each bind.
 * monthlyDeposit and monthlyValue are shown only for compound-interest entries, and the two
 * buttons open or delete the entry.
 */
package com.callelor.reginaldo.juroscompostos.presentation.main.calculations;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callelor.reginaldo.juroscompostos.R;

class CalculationResultHolder extends RecyclerView.ViewHolder {
   
    TextView initialValue;
    TextView monthlyDeposit;
    TextView monthlyValue;
    TextView interestRate;
    TextView date;
    TextView result;
    TextView period;
    TextView calculationType;
    TextView interestRateType;
    Button seeDetails;
    Button excludeCalc;

    CalculationResultHolder(View itemView) {
        
        super(itemView);
        
        date = itemView.findViewById(R.id.date);
        initialValue = itemView.findViewById(R.id.initial_value_result_card);
        monthlyValue = itemView.findViewById(R.id.month_value_result_card);
        interestRate = itemView.findViewById(R.id.interest_rate_result_card);
        period = itemView.findViewById(R.id.period_result_card);
        result = itemView.findViewById(R.id.result_result_card);
        seeDetails = itemView.findViewById(R.id.see_details_result_card);
        excludeCalc = itemView.findViewById(R.id.exclude_calc_result_card);
        calculationType = itemView.findViewById(R.id.calculation_type_result_card);
        monthlyDeposit = itemView.findViewById(R.id.monthly_deposit_text);
        interestRateType = itemView.findViewById(R.id.interest_rate_type);
    }


}
