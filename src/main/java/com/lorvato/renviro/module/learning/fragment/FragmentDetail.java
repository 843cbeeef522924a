/*
 * Shows the detail page for one word inside the learning flow: a ViewPager2 with three tab
 * fragments (analysis, etymology, example sentences) built from the WordTable passed as argument
 * "item", plus a continue button that moves to the next word. The continue button reads readiness
 * flags on the host LearningActivity. When the flags are all set it swaps the current fragment at
 * once; otherwise it shows a progress bar and polls on a Timer every 20 ms, posting message 0 to a
 * Handler that calls startLogic. The nested tab fragments take their word under the key "bean".
 * The analysis and sentences tabs share one DetailsViewModel scoped to this fragment, so both see
 * the same count LiveData. The host must be a LearningActivity that implements
 * FragmentClickedListener, and its intent extras must carry "launchType".
 */
package com.lorvato.renviro.module.learning.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.quasalor.utils.LogUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quasalor.http.bean.MinoMexRequestBean;
import com.lorvato.renviro.R;
import com.lorvato.renviro.database.helpers.SessionHelper;
import com.lorvato.renviro.database.tables.WordTable;
import com.lorvato.renviro.http.HttpUtils;
import com.lorvato.renviro.manager.UserManager;
import com.lorvato.renviro.module.learning.activity.LearningActivity;
import com.lorvato.renviro.module.learning.activity.LearningActivityManager;
import com.lorvato.renviro.module.learning.adapter.MinoMexAdapter;
import com.lorvato.renviro.module.learning.adapter.SentencesCountAdapter;
import com.lorvato.renviro.module.learning.bean.MinoMexItem;
import com.quasalor.http.bean.SentencesCountBean;
import com.lorvato.renviro.module.learning.dialog.MeaningDialog;
import com.lorvato.renviro.module.learning.helper.DetailRecyclerViewAdapter;
import com.quasalor.http.bean.WordExampleSentencesBean;
import com.lorvato.renviro.module.learning.helper.FragmentClickedListener;
import com.lorvato.renviro.module.learning.helper.LearningActivityFragmentType;
import com.lorvato.renviro.module.learning.helper.LearningActivityLaunchType;
import com.lorvato.renviro.module.learning.utils.MinoMexDataHelper;
import com.lorvato.renviro.module.main.home.FragmentAdapter;
import com.lorvato.renviro.module.vip.ActivityVip;
import display.DensityUtils;
import com.lorvato.renviro.utils.GsonUtils;
import session.TargetBookStore;
import toast.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;


/**
 * Implements View.OnClickListener only to route the continue button, the one view registered with
 * this listener.
 */
@SuppressLint("NonConstantResourceId")
public class FragmentDetail extends Fragment implements View.OnClickListener {

    //ViewPager2的adapter
    private FragmentAdapter adapter;

    //宿主Activity的点击事件Listener
    private FragmentClickedListener listener;
    /**
     * Same host object as listener, cast in initViewAndClickListener; nextClicked and startLogic
     * read and write its public fields (readiness flags, word list, current word) as shared step
     * state.
     */
    private LearningActivity activity;

    //当前fragment拿到的WordTable对象
    private WordTable item;

    /**
     * Linked to detail_view_pager by the TabLayoutMediator created in initFragments, so tab count
     * and titles follow the pager adapter.
     */
    private TabLayout detail_tab_layout;
    private ViewPager2 detail_view_pager;

    //TabFragment列表
    private List<Fragment> mFragmentList;

    //TabFragment标题
    private List<String> mTitleList;

    //学习进度管理对象
    private LearningActivityManager manager;
    //最后的“继续”按钮
    private FrameLayout detail_next_layout;

    /**
     * Continue button text; it is cleared and made unclickable while the timer waits, then
     * restored by the handler.
     */
    private TextView detail_next_tv;

    //progressBar
    private ProgressBar detail_next_progressbar;

    //标识当前Fragment类型
    private LearningActivityFragmentType fragmentType;

    /**
     * Returns a fragment with no arguments, so the caller must set arguments holding a
     * Serializable WordTable under "item" before the fragment is attached; onActivityCreated reads
     * it unconditionally.
     */
    public static FragmentDetail newInstance() {
        return new FragmentDetail();
    }

    /**
     * One timer per fragment, cancelled in onDestroy; after that, java.util.Timer rejects new
     * tasks with IllegalStateException.
     */
    private final Timer timer = new Timer();

    /**
     * Bound to the looper of the thread that constructs the fragment, so message 0 sent from the
     * timer thread is handled there, where the button and progress bar can be updated and the next
     * fragment swapped in.
     */
    private final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only message 0 is acted on: it restores the button text and clickability, hides the
            // progress bar and advances through startLogic.
            if (msg.what == 0) {
                detail_next_tv.setText(R.string.go_on);
                detail_next_tv.setClickable(true);
                detail_next_progressbar.setVisibility(View.INVISIBLE);
                startLogic();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached here (attachToRoot false); the fragment manager adds the
        // returned view to the container.
        View contentView = inflater.inflate(R.layout.learning_module_fragment_detail, container, false);
        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cast throws ClassCastException if "item" is not a WordTable, and getArguments() must
        // not be null here.
        item = (WordTable) getArguments().get("item");

        // Must run before initFragments, which needs detail_view_pager and detail_tab_layout, and
        // before any click can reach nextClicked.
        initViewAndClickListener(getView());

        // listener is already set, because onAttach runs before onActivityCreated; the word is
        // pronounced once each time the detail page is opened.
        listener.onPronounce(item.getWord());

        // Creates the manager that startLogic later uses to build replacement fragments.
        setData();

        //TabLayout
        initFragments();
    }

    /**
     * No view work happens here; setup waits for onActivityCreated, where the host activity and
     * its intent are available.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Throws ClassCastException if the host activity does not implement
        // FragmentClickedListener.
        super.onAttach(context);

        //依附的上一级Activity实现Listener，onAttach传递过来
        listener = (FragmentClickedListener) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any polling task still waiting on readiness flags, so no message 0 is posted once
        // the fragment is destroyed.
        timer.cancel();
    }

    private void initViewAndClickListener(View view) {

        // requireActivity throws if the fragment is detached; the cast requires the host to be a
        // LearningActivity, whose fields later drive the step logic.
        activity = (LearningActivity) requireActivity();

        //TabLayout
        detail_tab_layout = view.findViewById(R.id.detail_tab_layout);

        //ViewPager2 adapter
        detail_view_pager = view.findViewById(R.id.detail_view_pager);

        //最后的"继续"按钮
        detail_next_layout = view.findViewById(R.id.detail_next_layout);
        detail_next_tv = view.findViewById(R.id.detail_next_tv);
        detail_next_tv.setOnClickListener(this);

        //ProgressBar
        detail_next_progressbar = view.findViewById(R.id.detail_next_progressbar);

        // 如果是search、data、treeview,"继续"按钮与FrameLayout一起隐藏掉
        if (activity.getIntent().getExtras().get("launchType") == LearningActivityLaunchType.SEARCH
                || activity.getIntent().getExtras().get("launchType") == LearningActivityLaunchType.DATA_WORDLIST
                || activity.getIntent().getExtras().get("launchType") == LearningActivityLaunchType.TREEVIEW) {
            detail_next_tv.setVisibility(View.GONE);
            detail_next_layout.setVisibility(View.GONE);
        }
    }

    private void setData() {
        manager = new LearningActivityManager();
    }

    /**
     * Fragments and titles are matched by list position: index 0 analysis, 1 etymology, 2
     * sentences. Changing one list without the other mislabels the tabs.
     */
    private void initFragments() {

        //Fragment列表
        mFragmentList = new ArrayList<>();
        FragmentAnalysis fragmentAnalysis = FragmentAnalysis.newInstance(item);
        FragmentEtymology fragmentEtymology = FragmentEtymology.newInstance(item);
        FragmentSentences fragmentSentences = FragmentSentences.newInstance(item);
        mFragmentList.add(fragmentAnalysis);
        mFragmentList.add(fragmentEtymology);
        mFragmentList.add(fragmentSentences);

        //标题列表
        mTitleList = new ArrayList<>();
        mTitleList.add("解析");
        mTitleList.add("词源");
        mTitleList.add("例句");

        // This fragment is passed as the adapter's host; the tab fragments call
        // requireParentFragment to share a view model, so they must be hosted as children of this
        // fragment.
        adapter = new FragmentAdapter(this, mFragmentList, mTitleList);
        detail_view_pager.setAdapter(adapter);

        // attach() creates one tab per adapter page, and each tab's text comes from
        // adapter.getTitle at the same position.
        new TabLayoutMediator(detail_tab_layout, detail_view_pager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(adapter.getTitle(position));
            }
        }).attach();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.detail_next_tv) {
            nextClicked();
        }
    }

    /**
     * 点击继续按钮：没有下一个单词时结束学习；
     * <p>
     * 下一个单词、进度和简单/收藏状态都已准备好时，直接切换到下一个单词；
     * <p>
     * 否则显示progressBar，并用timer轮询，准备好后再切换。
     */
    private void nextClicked() {
        // Asks the host to refresh simple/collect state before checking whether the session has
        // ended.
        listener.onRefreshSimpleAndCollect();
        // Resets the host's answer flag for the coming word.
        activity.anwser = false;

        //复习学习新词语时，复习单词达到一定数量，或者新学没有单词了，学习结束！
        if (getActivity().getIntent().getExtras().get("launchType") == LearningActivityLaunchType.REVIEW
                && (activity.reviewNum == 0)
                || getActivity().getIntent().getExtras().get("launchType") == LearningActivityLaunchType.LEARNING
                && activity.currentWord == null) {

            activity.finish();

        } else {
            // When all three flags are already true, the next fragment is shown immediately and no
            // timer task is scheduled.
            if (activity.is_NextWord && activity.is_getData && activity.is_VarHandle) {
                startLogic();
                return;
            } else {
                // Making the button unclickable keeps a second click from scheduling another
                // polling task while one is running.
                detail_next_tv.setText("");
                detail_next_tv.setClickable(false);
                detail_next_progressbar.setVisibility(View.VISIBLE);
            }

            // First run at 0 ms, then every 20 ms on the timer thread. If the flags become true on
            // the third run (about 40 ms), the end condition is checked again, because the session
            // may have ended while waiting, then message 0 or finish follows and the task cancels
            // itself.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    if (activity.is_NextWord && activity.is_getData
                            && activity.is_VarHandle) {

                        if (getActivity().getIntent().getExtras().get("launchType") == LearningActivityLaunchType.REVIEW
                                && (activity.reviewNum == 0)
                                || getActivity().getIntent().getExtras().get("launchType") == LearningActivityLaunchType.LEARNING
                                && activity.currentWord == null) {
                            activity.finish();
                        } else {
                            handler.sendEmptyMessage(0);
                        }
                        // TimerTask.cancel stops only this task; the shared timer stays usable for
                        // the next click.
                        cancel();
                    }
                }
                //执行，间隔
            }, 0, 20);
        }
    }

    /**
     * Consumes the readiness flag, chooses the next word and fragment type according to
     * launchType, then asks the host to replace fragment slot 0 and refresh the word header.
     * Called directly from nextClicked or through the handler.
     */
    private void startLogic() {
        //重置下一个单词的准备状态
        activity.is_NextWord = false;

        //如果是复习步骤
        if (getActivity().getIntent().getExtras().get("launchType") == LearningActivityLaunchType.REVIEW) {

            // Review takes the head of the host's list, which must be non-empty here. The fragment
            // type comes from the intent, so it stays fixed for the whole review, unlike learning
            // mode below.
            item = activity.list.get(0);

            fragmentType = (LearningActivityFragmentType) getActivity().getIntent().getExtras().get("fragmentType");

            //刷新单词、音标
            listener.onRefreshWordAndSoundMark(fragmentType, 0, item);

            //刷新fragment
            if (fragmentType == LearningActivityFragmentType.RECOLLECT) {
                // Each type builds a new fragment carrying item under the key "item"; for a type
                // matching none of these branches no fragment is replaced.
                listener.onReplaceFragmentType(manager.bindDataToFragment(new FragmentRecollector(), item, "item"), 0);
            }

            if (fragmentType == LearningActivityFragmentType.SPELL) {
                listener.onReplaceFragmentType(manager.bindDataToFragment(new FragmentSpeller(), item, "item"), 0);
            }

            // SELECT_CHINESE, VOICE and SELECT_WORD all use the selector fragment, and the type is
            // passed along so the selector can tell the modes apart.
            if (fragmentType == LearningActivityFragmentType.SELECT_CHINESE || fragmentType == LearningActivityFragmentType.VOICE) {
                listener.onReplaceFragmentType(manager.bindDataToSelectFragment(item, activity.distractorsList, fragmentType), 0);
            }

            if (fragmentType == LearningActivityFragmentType.SELECT_WORD) {
                listener.onReplaceFragmentType(manager.bindDataToSelectFragment(item, activity.distractorsList, fragmentType), 0);
            }
        }

        //如果是学习步骤
        if (getActivity().getIntent().getExtras().get("launchType") == LearningActivityLaunchType.LEARNING) {

            // A null stage ends the activity instead of loading another word.
            if (SessionHelper.getStage() == null) {
                activity.finish();
            } else {
                // Learning mode reads the word and type live from the host, because the type can
                // change within one step.
                item = activity.currentWord;

                //在一个步骤内需要切换Fragment，activity中fragmentType实时更新
                fragmentType = activity.fragmentType;

                if (fragmentType == LearningActivityFragmentType.RECOLLECT) {
                    listener.onReplaceFragmentType(manager.bindDataToFragment(new FragmentRecollector(), item, "item"), 0);
                }

                if (fragmentType == LearningActivityFragmentType.SPELL) {
                    listener.onReplaceFragmentType(manager.bindDataToFragment(new FragmentSpeller(), item, "item"), 0);
                }

                if (fragmentType == LearningActivityFragmentType.SELECT_CHINESE || fragmentType == LearningActivityFragmentType.VOICE) {
                    // Uses this class's own bindDataToSelectFragment rather than the manager's,
                    // unlike the review branch.
                    listener.onReplaceFragmentType(bindDataToSelectFragment(item, activity.distractorsList,
                            fragmentType), 0);
                }

                if (fragmentType == LearningActivityFragmentType.SELECT_WORD) {
                    listener.onReplaceFragmentType(bindDataToSelectFragment(item, activity.distractorsList,
                            fragmentType), 0);
                }

                //刷新单词、音标
                listener.onRefreshWordAndSoundMark(fragmentType, 0, item);
            }
        }
    }

    /**
     * Packs the target word and exactly the first three distractors into a new FragmentSelector;
     * the list needs at least three entries, otherwise get throws IndexOutOfBoundsException, and
     * any further entries are ignored.
     */
    public Fragment bindDataToSelectFragment(WordTable object, ArrayList<WordTable> distractorInfoList, LearningActivityFragmentType fragmentType) {
        FragmentSelector fragment = FragmentSelector.newInstance();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", object);
        bundle.putSerializable("extraItem_1", distractorInfoList.get(0));
        bundle.putSerializable("extraItem_2", distractorInfoList.get(1));
        bundle.putSerializable("extraItem_3", distractorInfoList.get(2));
        bundle.putSerializable("fragmentType", fragmentType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Analysis tab: fills summary text views from the word, shows exam-frequency chips from the
     * shared view model in a Flow, and, when the user's target qualifies, loads an exam-focus list
     * over HTTP behind an optional VIP overlay.
     */
    public static class FragmentAnalysis extends Fragment {

        private TextView tv1;
        private TextView tv2;
        private TextView tv3;
        private TextView tv4;
        private TextView tv5;
        private RecyclerView rv_exam_focus;

        private WordTable wordTableItem;

        private DetailsViewModel viewModel;

        /**
         * Constraint helper that lays out the dynamically added frequency chips; its parent
         * ConstraintLayout is where the chips are added.
         */
        private Flow flow;

        public static FragmentAnalysis newInstance(WordTable item) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", item);
            FragmentAnalysis fragment = new FragmentAnalysis();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_analysis, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            // The word arrives under "bean", the key newInstance uses.
            wordTableItem = (WordTable) getArguments().getSerializable("bean");

            // Scoped to the parent fragment so FragmentSentences gets the same view model instance
            // and the same count LiveData.
            viewModel = new ViewModelProvider(requireParentFragment(), getDefaultViewModelProviderFactory()).get(DetailsViewModel.class);

            initView(view);
            initData();
        }

        /**
         * Overlay over the exam-focus list; shown and given a click target in initMinoMexView
         * based on UserManager.adIsRemove.
         */
        private View openVipOverlay;


        private void initView(View view) {
            tv1 = view.findViewById(R.id.detail_fragment_analysis_tv_1);
            tv2 = view.findViewById(R.id.detail_fragment_analysis_tv_2);
            tv3 = view.findViewById(R.id.detail_fragment_analysis_tv_3);
            tv4 = view.findViewById(R.id.detail_fragment_analysis_tv_4);
            tv5 = view.findViewById(R.id.detail_fragment_analysis_tv_5);
            flow = view.findViewById(R.id.flow_tips_frequency);
            openVipOverlay = view.findViewById(R.id.fl_open_vip_overlay);

            rv_exam_focus = view.findViewById(R.id.rv_exam_focus);
            ConstraintLayout cl_exam_focus = view.findViewById(R.id.cl_exam_focus);

            // Without etymology, tv1 shows the types joined by spaces, with null type1 or type2
            // turned into "", e.g. "n.", null, "v." gives "n.  v." (two spaces).
            String etymology = wordTableItem.getEtymology();
            if (etymology == null) {
                String m_type = wordTableItem.getType();
                String m_type1 = wordTableItem.getType1();
                String m_type2 = wordTableItem.getType2();
                if (wordTableItem.getType1() == null) {
                    m_type1 = "";
                }
                if (wordTableItem.getType2() == null) {
                    m_type2 = "";
                }
                tv1.setText(String.format(Locale.getDefault(), "%s %s %s", m_type, m_type1, m_type2));
            } else {
                // Keeps only the text before the first full-width period, e.g. "A。B。" shows "A";
                // the period itself is dropped.
                if (etymology.contains("。")) {
                    String etymologyDetail = etymology.substring(0, etymology.indexOf("。"));
                    tv1.setText(etymologyDetail);
                } else {
                    tv1.setText(etymology);
                }
            }

            // tv2 is hidden when the structure equals tv1's shown text, so the same line is not
            // shown twice; Objects.equals also handles a null structure.
            if (Objects.equals(wordTableItem.getStructure(), tv1.getText().toString())) {
                tv2.setVisibility(View.GONE);
            } else {
                tv2.setText(wordTableItem.getStructure());
            }

            tv3.setText(wordTableItem.getExplain());
            tv4.setText(wordTableItem.getTranslation());
            tv5.setText(wordTableItem.getMeaning());


            // The exam target the user set (the older install kept it in its user row).
            String target = TargetBookStore.getTarget();

            //只有当用户目标包含考试的时候，才展示考点
            if (target.contains("Y") || target.contains("C4") || target.contains("C6")) {
                cl_exam_focus.setVisibility(View.VISIBLE);
                initMinoMexView(target);
            } else {
                cl_exam_focus.setVisibility(View.GONE);
            }
        }

        /**
         * Two lists: minoMexItems holds the parsed items and rows holds the adapter's display rows
         * made from them. The adapter keeps the rows list itself, so both lists are mutated and
         * the adapter notified. A row click opens MeaningDialog with the children of the clicked
         * meaning found in minoMexItems.
         */
        private void initMinoMexView(String target) {

            ConstraintLayout cl_exam_focus = getView().findViewById(R.id.cl_exam_focus);

            ArrayList<MinoMexItem> minoMexItems = new ArrayList<>();
            // The adapter shows minoMexItems in its own row types, made from them after each answer.
            ArrayList<minomex.MinoMexItem> rows = new ArrayList<>();

            MinoMexAdapter adapter = new MinoMexAdapter(rows);

            adapter.setOnItemClick(content -> {
                MeaningDialog.show(this, wordTableItem.getWord(), content.getMeaning(),
                        MinoMexDataHelper.childrenOf(minoMexItems, content.getMeaning()));
                return null;
            });

            boolean adIsRemove = UserManager.adIsRemove();
            LogUtil.d("adIsRemove: " + adIsRemove);
            // Overlay hidden when ads are removed, visible otherwise; tapping it opens
            // ActivityVip.
            openVipOverlay.setVisibility(adIsRemove ? View.GONE : View.VISIBLE);
            openVipOverlay.setOnClickListener(v -> {
                startActivity(new Intent(requireContext(), ActivityVip.class));
            });
            // When ads are not removed the list is capped at 100 dp under the overlay;
            // requestLayout applies the new height.
            rv_exam_focus.getLayoutParams().height = adIsRemove ? ViewGroup.LayoutParams.WRAP_CONTENT : DensityUtils.dpToPx(100);
            rv_exam_focus.requestLayout();

            rv_exam_focus.setAdapter(adapter);

            HttpUtils.getMinoMex(wordTableItem.getWord(), target, new HttpUtils.OnHttpListener() {
                @Override
                public void onSuccess(int requestCode, int code, String message, String originBody) {
                    // Any code other than 200 shows the server message and hides the section.
                    if (code != 200) {
                        ToastUtil.show(message);
                        cl_exam_focus.setVisibility(View.GONE);
                        return;
                    }

                    //请求成功
                    MinoMexRequestBean minoMexRequestBean = GsonUtils.getPerson(originBody, MinoMexRequestBean.class);
                    List meanings = minoMexRequestBean.getMeanings();
                    //不存在返回的exam时，不展示。
                    if (meanings.isEmpty()) {
                        cl_exam_focus.setVisibility(View.GONE);
                        return;
                    }

                    cl_exam_focus.setVisibility(View.VISIBLE);
                    String title = minoMexRequestBean.getTitle();

                    //清空历史数据
                    if (!minoMexItems.isEmpty()) {
                        int count = minoMexItems.size();
                        minoMexItems.clear();
                        rows.clear();
                        adapter.notifyItemRangeRemoved(0, count);
                    }

                    // Item order: title, then items added by executeMinoMexData from meanings,
                    // then a trailing hint entry.
                    minoMexItems.add(new MinoMexItem.ContentTitle(title));
                    LogUtil.d("meanings: " + meanings.size());
                    MinoMexDataHelper.executeMinoMexData(meanings, minoMexItems);
                    minoMexItems.add(new MinoMexItem.ContentTitle("\n（点击短语，可查看对应真题例句）\n"));

                    // rows was empty before this, so inserting rows.size() items from position 0
                    // matches the adapter's new contents.
                    rows.addAll(MinoMexDataHelper.toRows(minoMexItems));
                    adapter.notifyItemRangeInserted(0, rows.size());


                }

                @Override
                public void onFailure(Call call, Exception e) {
                    // A failure logs the error, tells the user and hides the exam section.
                    e.printStackTrace();
                    // Any transport failure shows a fixed network-error toast and hides the
                    // section.
                    ToastUtil.show("考点加载失败，请检查网络");
                    cl_exam_focus.setVisibility(View.GONE);
                }
            });

        }


        /**
         * Chips are added to the Flow's parent ConstraintLayout. The old chips are cleared once
         * before observing and again on every emission, so repeated count updates never stack
         * chips.
         */
        private void initData() {

            ConstraintLayout constraintLayout = (ConstraintLayout) flow.getParent();


            //先清空记录
            clearFlowChilds(constraintLayout);

            viewModel.getCountLiveData().observe(getViewLifecycleOwner(), countList -> {
                clearFlowChilds(constraintLayout);

                // Works on a copy, so removing the aggregate entry does not change the list held
                // by the LiveData.
                ArrayList<SentencesCountBean> list = new ArrayList<>(countList);

                //去掉“全部”这一项
                Iterator<SentencesCountBean> iterator = list.iterator();
                while (iterator.hasNext()) {
                    String level = iterator.next().getLevel();
                    if (level.equals("全部") || level.toLowerCase(Locale.ROOT).equals("all")) {
                        iterator.remove();
                        break;
                    }
                }

                int size = list.size();

                int[] viewIds = new int[size];

                for (int i = 0; i < size; i++) {
                    SentencesCountBean bean = list.get(i);

                    // Inflated against constraintLayout without attaching, so it gets
                    // ConstraintLayout params; addView attaches it below.
                    TextView item = (TextView) LayoutInflater.from(requireContext()).inflate(R.layout.layout_details_test_frequency_item, constraintLayout, false);


                    // Each chip needs a unique id because the Flow references its children by id.
                    int id = View.generateViewId();
                    item.setId(id);
                    // Level and count are joined with no separator, e.g. level "X" with count 12
                    // shows "X12".
                    item.setText(String.format(Locale.getDefault(), "%s%d", bean.getLevel(), bean.getCount()));
                    constraintLayout.addView(item);
                    // The last three chips are added but hidden: with 5 chips, indices 2, 3 and 4
                    // are GONE; with 3 or fewer, every chip is hidden.
                    if (i >= (size - 3)) {
                        item.setVisibility(View.GONE);
                    }
                    viewIds[i] = id;
                }
                // Replaces the Flow's references with exactly the chips just added, which
                // clearFlowChilds relies on next time.
                flow.setReferencedIds(viewIds);
            });

            viewModel.getCount(wordTableItem.getWord());
        }

        /**
         * Removes each view the Flow currently references from both the layout and the Flow, so
         * the next batch starts empty.
         */
        private void clearFlowChilds(ConstraintLayout constraintLayout) {
            int[] ids = flow.getReferencedIds();

            for (int id : ids) {
                View childItem = constraintLayout.findViewById(id);
                constraintLayout.removeView(childItem);
                flow.removeView(childItem);
            }
        }

    }


    /**
     * Etymology tab: shows the word's full etymology text in one view, unlike the analysis tab,
     * which shows it only up to the first full-width period.
     */
    public static class FragmentEtymology extends Fragment {

        //词源
        private TextView tv1;

        private WordTable wordTableItem;

        public static FragmentEtymology newInstance(WordTable item) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", item);
            FragmentEtymology fragment = new FragmentEtymology();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_etymology, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            wordTableItem = (WordTable) getArguments().getSerializable("bean");
            tv1 = getView().findViewById(R.id.detail_fragment_etymology_tv_1);
            tv1.setText(wordTableItem.getEtymology());
        }
    }


    /**
     * Example-sentence tab: a horizontal filter list of levels with counts and a vertical sentence
     * list loaded page by page through the shared view model.
     */
    public static class FragmentSentences extends Fragment {

        //例句筛选项列表
        private RecyclerView filterRecyclerview;

        private RecyclerView sentencesRecyclerview;

        private SentencesCountAdapter filterAdapter;

        private DetailRecyclerViewAdapter sentencesAdapter;

        private DetailsViewModel viewModel;

        /**
         * Both lists are owned here and handed to the adapters by reference, so every change is
         * made on these lists and followed by an adapter notify call.
         */
        private List<SentencesCountBean> sentencesFilterData = new ArrayList<>();
        private ArrayList<WordExampleSentencesBean> sentencesRecyclerViewData = new ArrayList<>();

        private WordTable wordTableItem;


        public static FragmentSentences newInstance(WordTable item) {

            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", item);
            FragmentSentences fragment = new FragmentSentences();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_sentences, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            wordTableItem = (WordTable) getArguments().getSerializable("bean");
            // Order matters: initView obtains the view model, and the adapters must exist before
            // initRecyclerviewData registers observers that notify them.
            initView();
            setRecyclerviewAdapter();
            initRecyclerviewData();



        }

        private void initView() {

            filterRecyclerview = getView().findViewById(R.id.detail_sentences_recyclerview_filter);
            sentencesRecyclerview = getView().findViewById(R.id.detail_sentences_recyclerview);

            // Requests the next page when the visible window reaches the end of the content, e.g.
            // range 2000, extent 800, offset 1200 gives 2000 >= 2000. It fires on each scroll
            // callback while at the bottom.
            sentencesRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    int range = recyclerView.computeVerticalScrollRange();
                    int extent = recyclerView.computeVerticalScrollExtent();
                    int offset = recyclerView.computeVerticalScrollOffset();
                    //滚动到底部时加载下一页
                    if (offset + extent >= range) {
                        viewModel.next();
                    }
                }
            });

            viewModel = new ViewModelProvider(requireParentFragment(), getDefaultViewModelProviderFactory()).get(DetailsViewModel.class);
        }

        private void setRecyclerviewAdapter() {

            // The filter row scrolls only horizontally; vertical scrolling is turned off so it
            // does not compete with the sentence list.
            filterRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            filterAdapter = new SentencesCountAdapter(sentencesFilterData);
            // A level with zero or fewer sentences clears the list locally without a request;
            // itemCount is captured before clear so the removed range is right. Otherwise that
            // level is loaded.
            filterAdapter.setSelectedListener(sentencesCount -> {
                if (sentencesCount.getCount() <= 0) {
                    //某一考试无数据时，清空例句列表
                    int itemCount = sentencesRecyclerViewData.size();
                    sentencesRecyclerViewData.clear();
                    sentencesAdapter.notifyItemRangeRemoved(0, itemCount);
                    return;
                }
                getSentenceData(sentencesCount.getLevel());
            });
            filterRecyclerview.setAdapter(filterAdapter);

            sentencesRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            });

            sentencesAdapter = new DetailRecyclerViewAdapter(getActivity(), sentencesRecyclerViewData, wordTableItem.getWord());
            sentencesRecyclerview.setAdapter(sentencesAdapter);
        }

        /**
         * Counts and the "all" sentences are requested before the observers are registered;
         * LiveData delivers its latest value to an observer once that observer becomes active.
         */
        private void initRecyclerviewData() {
            viewModel.getCount(wordTableItem.getWord());
            getSentenceData("all");

            viewModel.getCountLiveData().observe(getViewLifecycleOwner(), sentencesCountBeans -> {
                // The filter entries are replaced wholesale, so the whole filter adapter is
                // refreshed.
                sentencesFilterData.clear();
                sentencesFilterData.addAll(sentencesCountBeans);
                filterAdapter.notifyDataSetChanged();
            });

            // The pair's first value says replace or append, and the second holds the page. When
            // appending with 10 rows shown and a page of 5, rows 10 to 14 are reported as
            // inserted; a replace refreshes the whole list instead.
            viewModel.getSentencesLiveData().observe(getViewLifecycleOwner(), booleanPair -> {

                Boolean isRemoveAll = booleanPair.getFirst();
                if (isRemoveAll) {
                    sentencesRecyclerViewData.clear();
                }

                int oldItemCount = sentencesAdapter.getItemCount();

                List<WordExampleSentencesBean> data = booleanPair.getSecond();
                int dataSize = data.size();

                sentencesRecyclerViewData.addAll(data);

                if (isRemoveAll) {
                    sentencesAdapter.notifyDataSetChanged();
                } else {
                    sentencesAdapter.notifyItemRangeInserted(oldItemCount, dataSize);
                }
            });
        }

        private void getSentenceData(String category) {
            // The adapter's level is set before the request so rows that arrive are shown for the
            // selected category; every category change goes through here with true as the third
            // argument.
            sentencesAdapter.setLevel(category);
            viewModel.loadData(category, wordTableItem.getWord(), true);
        }
    }
}
