/*
 * Shows the signed-in user's saved calculations from the Firestore collection
 * users/{uid}/calculations. A snapshot listener turns each query result into Calculation objects
 * and hands them to the adapter, which inserts an ad row. It also switches between the progress,
 * empty and list layouts. Auth state changes re-run the query, replacing the previous listener
 * registration. Deleting a card removes the Firestore document first and then the local entry.
 */
package com.callelor.reginaldo.juroscompostos.presentation.main.calculations;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callelor.reginaldo.juroscompostos.R;
import com.callelor.reginaldo.juroscompostos.data.model.Calculation;
import com.callelor.reginaldo.juroscompostos.presentation.calculation.compound_interest.CompoundInterestActivity;
import com.callelor.reginaldo.juroscompostos.presentation.calculation.simple_interest.SimpleInterestActivity;
import com.callelor.reginaldo.juroscompostos.presentation.legacy.LegacyBaseFragment;
import com.callelor.reginaldo.juroscompostos.presentation.legacy.LegacyCompoundInterestFragmentLegacy;
import com.callelor.reginaldo.juroscompostos.presentation.legacy.LegacyMainActivity;
import com.callelor.reginaldo.juroscompostos.utils.OnItemClickListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.garbetec.irinterstitial.init.IRAds;

import java.util.ArrayList;
import java.util.List;

public class SavedCalculationsFragmentLegacy extends LegacyBaseFragment implements FirebaseAuth.AuthStateListener {


    private static final String TAG = "FireBase";
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;


    @BindView(R.id.empty_layout)
    View empty_layout;
    @BindView(R.id.not_empty_layout)
    View notEmptyLayout;

    private FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    private FirebaseAuth auth = FirebaseAuth.getInstance();
    private CalculationRecyclerViewAdapter adapter;
    /**
     * The live snapshot listener for the current user's query. It is removed before each new query
     * and when the view is destroyed.
     */
    private ListenerRegistration registration;

    public SavedCalculationsFragmentLegacy() {

    }

    public static SavedCalculationsFragmentLegacy newInstance() {
        return new SavedCalculationsFragmentLegacy();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) getActivity().setTitle(R.string.saved_calculation_title);
        // The recycler and adapter must exist before the query starts, because the snapshot
        // callback calls adapter.setData.
        setupRecycler(view);
        getFireStoreData();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(getActivity(), LegacyCompoundInterestFragmentLegacy.class));
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onStart() {
        super.onStart();
        // The auth listener is registered only while the fragment is started. Each callback
        // re-runs the query for whichever user is now signed in.
        auth.addAuthStateListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        auth.removeAuthStateListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops snapshot callbacks once the views they update are gone.
        if (registration != null) registration.remove();
    }

    @Override
    public void onResume() {
        super.onResume();


        try {

            // If the ad row sits at index 1 and the user is premium, the list is rebound. A list
            // shorter than two items, or a null adapter, throws and is caught below.
            if (adapter.calculations.get(1).getViewType() == Calculation.AD_TYPE) {

                if (IRAds.isPremium(getContext())) {
                    adapter.notifyDataSetChanged();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void openCompoundInterest() {
        LegacyMainActivity mainActivity = (LegacyMainActivity) getActivity();
        if (mainActivity != null)
            mainActivity.selectBottomItem();
    }

    private void getFireStoreData() {
        Handler handler = new Handler();
        // The previous query's listener goes first. Without a signed-in user nothing is queried and
        // the empty layout is shown.
        if (registration != null) registration.remove();
        if (FirebaseAuth.getInstance().getUid() != null) {
            // Every change to the collection calls this callback again, so the list is rebuilt
            // from the full result each time.
            registration = firestore.collection("users").document(FirebaseAuth.getInstance().getUid()).collection("calculations")
                    .addSnapshotListener((value, error) -> {
                        // An error is only logged. When value is null as well, the list stays
                        // empty and the empty layout is shown.
                        if (error != null) {
                            if (error.getMessage() != null) {
                                Log.d(TAG, error.getMessage());
                            }
                        }

                        List<Calculation> listCalculations = new ArrayList<>();
                        if (value != null) {
                            // The list layout is shown first, and the size check below switches
                            // back to the empty layout if no document converted.
                            setLayoutVisibilityEmpty(false);
                            firestoreToListCalc(value, listCalculations);
                        }
                        if (listCalculations.size() == 0) {
                            setLayoutVisibilityEmpty(true);
                        }

                        // Replaces the adapter's contents in place and rebinds every row.
                        adapter.setData(listCalculations);
                        adapter.notifyDataSetChanged();
                    });
        } else {
            setLayoutVisibilityEmpty(true);
        }
    }

    private void firestoreToListCalc(QuerySnapshot value, List<Calculation> listCalculations) {
        List<DocumentSnapshot> snapshotList = value.getDocuments();
        for (DocumentSnapshot document : snapshotList) {
            // Documents that convert to null are skipped.
            Calculation newCalculation = document.toObject(Calculation.class);
            if (newCalculation != null) {
                // The document id is copied into the object because the delete listener uses it to
                // address the Firestore document.
                newCalculation.setId(document.getId());
                listCalculations.add(newCalculation);
            }
        }
    }

    private void setLayoutVisibilityEmpty(boolean isEmpty) {
        // The progress bar is hidden on every outcome, empty or not.
        progressBar.setVisibility(View.GONE);
        if (isEmpty) {
            empty_layout.setVisibility(View.VISIBLE);
            notEmptyLayout.setVisibility(View.GONE);
        } else {
            notEmptyLayout.setVisibility(View.VISIBLE);
            empty_layout.setVisibility(View.GONE);
        }
    }

    private void setupRecycler(View v) {

        RecyclerView cardList = v.findViewById(R.id.recycler_view_cardlist_saved_calcs);
        cardList.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        cardList.setLayoutManager(layoutManager);

        // Opens the simple- or compound-interest screen depending on the entry type, passing the
        // entry as an extra under a key specific to that screen.
        OnItemClickListener listener = calculation -> {
            Intent intent;
            if (calculation.isSimpleInterest()) {
                intent = new Intent(getActivity(), SimpleInterestActivity.class);
                intent.putExtra("simpleInterestCalculation", calculation);
            } else {
                intent = new Intent(getActivity(), CompoundInterestActivity.class);
                intent.putExtra("compoundInterestCalculation", calculation);
            }
            if (getActivity() != null) getActivity().startActivity(intent);
        };

        OnItemClickListener deleteListener = calculation -> {

            // Without a current user no delete is attempted. The local list changes only after
            // Firestore reports the delete as successful.
            if (auth.getCurrentUser() != null)
                firestore.collection("users").document(auth.getCurrentUser().getUid())
                        .collection("calculations").document(calculation.getId()).delete().addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                // The entry is removed from the adapter's list, which is the same
                                // list object that setData refills.
                                adapter.calculations.remove(calculation);

                                adapter.notifyDataSetChanged();
                                // If the only row left is the ad row, it is cleared and the
                                // empty layout is shown.
                                if (adapter.calculations.size() == 1 && adapter.calculations.get(0).getViewType() == Calculation.AD_TYPE) {
                                    adapter.calculations.clear();
                                    adapter.notifyDataSetChanged();
                                    setLayoutVisibilityEmpty(true);
                                }

                            }
                        });

        };

        // The adapter starts with an empty list and is filled by the first snapshot.
        adapter = new CalculationRecyclerViewAdapter(getActivity(), new ArrayList<>(), listener, deleteListener, getContext());

        cardList.setAdapter(adapter);
    }

    @Override
    public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
        getFireStoreData();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_saved_calculations;
    }
}
