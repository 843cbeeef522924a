/*
 * Shows the details of one WordTable row in the views of word_info_layout. onAttach creates an
 * ExtendedDataBaseUtils from the context, and onCreateView inflates the layout and builds the
 * binding by hand. setWordTable then fills the text views, and the order matters because it uses
 * both binding and extendedSQLUtils. onDestroy closes the helper's database.
 */
package com.lorvato.renviro.plan;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.lorvato.renviro.sqlite.bean.WordTable;
import com.lorvato.renviro.sqlite.utils.ExtendedDataBaseUtils;

import app.renviro.module.plan.databinding.WordInfoLayoutBinding;

public class WordInfoFragment extends Fragment {
    /**
     * Set in onCreateView only after every required child view has been found; null until then.
     */
    public WordInfoLayoutBinding binding;

    /**
     * Created in onAttach, and its database is closed in onDestroy, so lookups through it only
     * work between those two callbacks.
     */
    public ExtendedDataBaseUtils extendedSQLUtils;
    public WordTable wordTable;
    /**
     * Must run after onCreateView has set binding, or binding is null. The example, explanation,
     * structure and meaning fields are copied straight from the row, while the translation is
     * looked up for the word.
     */
    public void setWordTable(WordTable word){
        this.wordTable=word;
        binding.exampleTranslation.setText(word.getExampleTranslation());
        binding.example.setText(wordTable.getExample());
        binding.explain.setText(wordTable.getExplain());
        binding.structure.setText(wordTable.getStructure());
        binding.meaning.setText(wordTable.getMeaning());
        // A non-null result from queryNewTranslation for this word takes priority over the
        // translation stored in the row; null falls back to the row's own value.
        String newTran = extendedSQLUtils.queryNewTranslation(wordTable.getWord());
        if (newTran==null){
            binding.wordTranslation.setText(wordTable.getTranslation());
        }
        else {
            binding.wordTranslation.setText(newTran);
        }
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        extendedSQLUtils = new ExtendedDataBaseUtils(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflated with no parent and not attached; the returned root is handed back to the
        // fragment framework, which places it in the container.
        View view = inflater.inflate(R.layout.word_info_layout, null, false);
        // Each lookup stores its id in i before searching, so if a view is absent the nested
        // checks fall through with i still holding that id. For example, a missing structure view
        // leaves i at R.id.structure, and the exception below names it.
        int i = R.id.example;
        TextView textView = view.findViewById(i);
        if (textView!=null){
            i = R.id.exampleTranslation;
            TextView textView1 = view.findViewById(i);
            if (textView1!=null){
                i = R.id.explain;
                TextView textView2 = view.findViewById(i);
                if (textView2!=null){
                    i = R.id.linearLayout2;
                    LinearLayout linearLayout = view.findViewById(i);
                    if (linearLayout!=null){
                        i = R.id.meaning;
                        TextView textView3 = view.findViewById(i);
                        if (textView3!=null){
                            i = R.id.structure;
                            TextView textView4 = view.findViewById(i);
                            if (textView4!=null){
                                i = R.id.textView1;
                                TextView textView5 = view.findViewById(i);
                                if (textView5!=null){
                                    i = R.id.textView2;
                                    TextView textView6 = view.findViewById(i);
                                    if (textView6!=null){
                                        i = R.id.view1;
                                        View view1 = view.findViewById(i);
                                        if (view1!=null){
                                            i = R.id.view2;
                                            View view2 = view.findViewById(i);
                                            if (view2!=null){
                                                i = R.id.wordTranslation;
                                                TextView textView7 = view.findViewById(i);
                                                if (textView7!=null){
                                                    // The layout root is cast to ConstraintLayout; a
                                                    // root of any other type would throw
                                                    // ClassCastException here.
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                    binding = new WordInfoLayoutBinding(constraintLayout, textView, textView1, textView2, linearLayout, textView3, textView4, textView5, textView6, view1, view2, textView7);
                                                    return constraintLayout;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Closes the database the helper opened in onAttach; no query through extendedSQLUtils may
        // follow.
        extendedSQLUtils.database.close();
    }
}
