/*
 * Runs a review screen where the user filters words through a dropdown popup, picks a practice
 * mode in a collapsible panel, selects words from list groups and starts practice on a background
 * thread. onViewCreated binds every view field and click listener, and onClick, onResume and the
 * mode helpers depend on those fields, so it must run first. Selected words live in selectionMap,
 * keyed by list position. onPracticeItemAction and helper runnables change that map,
 * updateSelectedCount totals it on the start button, and onClick refuses to start while it is
 * empty. onResume resets the filter and selection and restarts the preload thread; onPause closes
 * the popup, interrupts both threads and drops pending handler messages.
 */
package com.lorvato.renviro.module.main.review;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvato.renviro.R;
import com.lorvato.renviro.database.tables.WordTable;
import com.lorvato.renviro.module.learning.helper.LearningActivityFragmentType;
import com.lorvato.renviro.utils.LoadingDialog;

import app.log2.Logger;
import display.DensityUtils;
import toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReviewFragmentNew extends Fragment implements View.OnClickListener, NewAdapter.ActionListener, PracticeDialog.Callback {
    /**
     * Current filter label, shown after the "筛选：" prefix in filterText. onResume resets it to
     * "所有词" and dismissFilterPopup writes it back to the screen.
     */
    public String filter = "所有词";
    public TextView filterText;
    public LinearLayout filterLayout;
    public LinearLayout containerLayout;
    public LinearLayout expandLayout;
    public LinearLayout recollectLayout;
    public LinearLayout selectChineseLayout;
    public LinearLayout selectWordLayout;
    public LinearLayout spellLayout;
    public LinearLayout voiceLayout;
    public LinearLayout mp3Layout;
    public TextView modeText;
    public TextView filterArrow;
    public PopupWindow dropdownPopup;
    /**
     * Starts as RECOLLECT to match the initial "单词回忆" text set in onViewCreated. onClick changes
     * it when a mode row is tapped.
     */
    public LearningActivityFragmentType practiceMode = LearningActivityFragmentType.RECOLLECT;
    public ImageView recollectIcon;
    public ImageView selectChineseIcon;
    public ImageView selectWordIcon;
    public ImageView spellIcon;
    public ImageView voiceIcon;
    public ImageView mp3Icon;
    public RecyclerView recyclerView;
    public NewAdapter adapter;
    public final ArrayList<NewAdapter.CustomizedPracticeItem> itemList = new ArrayList<>();
    public Thread workThread;
    public Thread preloadThread;
    public ReviewMainHandler mainHandler;
    public Handler workHandler;
    public final ArrayList<NewAdapter.CustomizedPracticeItem> practiceItems = new ArrayList<>();
    public final ArrayList<ReviewItem> browseItems = new ArrayList<>();
    /**
     * Maps a list position written as a decimal string (position 3 becomes "3") to the words
     * chosen in that group. An empty map blocks the start button.
     */
    public final HashMap<String, List<String>> selectionMap = new HashMap<>();
    /**
     * Static, so this list and wordList are shared by every instance of the fragment and outlive
     * any single view.
     */
    public static final ArrayList<WordTable> allWords = new ArrayList<>();
    public static ArrayList<WordTable> wordList = new ArrayList<>();
    public Button startButton;

    /**
     * attachToRoot is false because the fragment framework attaches the returned view to the
     * container itself.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载布局文件
        return inflater.inflate(R.layout.fragment_review_new, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound to the main looper, so messages it handles run on the UI thread. onPause removes
        // anything still queued.
        mainHandler = new ReviewMainHandler(this, Looper.getMainLooper());
        recyclerView = getView().findViewById(R.id.recyclerView);
        startButton = getView().findViewById(R.id.bt_start);
        startButton.setOnClickListener(this);

        filterLayout = getView().findViewById(R.id.ll_filter);
        filterLayout.setOnClickListener(this);
        filterText = getView().findViewById(R.id.tv_filter);
        filterArrow = getView().findViewById(R.id.tv_filter_arrow);

        containerLayout = getView().findViewById(R.id.ll_container);
        expandLayout = getView().findViewById(R.id.ll_expand);
        expandLayout.setOnClickListener(this);
        recollectLayout = getView().findViewById(R.id.ll_recollect);
        recollectLayout.setOnClickListener(this);
        selectChineseLayout = getView().findViewById(R.id.ll_select_chinese);
        selectChineseLayout.setOnClickListener(this);
        selectWordLayout = getView().findViewById(R.id.ll_select_word);
        selectWordLayout.setOnClickListener(this);
        spellLayout = getView().findViewById(R.id.ll_spell);
        spellLayout.setOnClickListener(this);
        voiceLayout = getView().findViewById(R.id.ll_voice);
        voiceLayout.setOnClickListener(this);
        mp3Layout = getView().findViewById(R.id.ll_mp3);
        mp3Layout.setOnClickListener(this);
        modeText = getView().findViewById(R.id.tv_mode);
        modeText.setOnClickListener(this);
        // The initial label uses the "点击更改" (tap to change) suffix, which matches the collapsed
        // panel and the default RECOLLECT mode.
        modeText.setText("练习模式：单词回忆（点击更改）");
        recollectIcon = getView().findViewById(R.id.iv_recollect);
        selectChineseIcon = getView().findViewById(R.id.iv_select_chinese);
        selectWordIcon = getView().findViewById(R.id.iv_select_word);
        spellIcon = getView().findViewById(R.id.iv_spell);
        voiceIcon = getView().findViewById(R.id.iv_voice);
        mp3Icon = getView().findViewById(R.id.iv_mp3);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Routes every click by view id. The filter row toggles the popup, the mode label toggles the
     * panel, and the start button launches loading. Any other bound view sets the practice mode.
     */
    @Override
    public void onClick(View v) {
        // requireContext throws IllegalStateException if the fragment is no longer attached.
        Context context = requireContext();

        if (v.getId() == R.id.ll_filter) {
            // A second tap on the filter row while the popup is visible closes it instead of
            // stacking a new one.
            if (dropdownPopup != null && dropdownPopup.isShowing()) {
                // ✅ 已展开 => 收起
                dismissFilterPopup();
            } else {
                int popupHeight = DensityUtils.dpToPx(400);
                // 创建 PopupWindow
                View dropdownView = View.inflate(getContext(), R.layout.layout_filter_dropdown, null);
                // The popup is as wide as the anchor plus dpToPx(60). Together with the
                // dpToPx(-30) x-offset below, it overhangs the anchor by 30 of the same units on
                // each side, centring it under the row.
                dropdownPopup = new PopupWindow(dropdownView,
                        v.getWidth()+DensityUtils.dpToPx(60),
                        popupHeight);
                // Rows inside the popup must stay touchable for the option listeners attached
                // below to receive taps.
                dropdownPopup.setTouchable(true);
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                dropdownPopup.showAsDropDown(v, DensityUtils.dpToPx(-30),DensityUtils.dpToPx(5));

                TextView showAll = dropdownView.findViewById(R.id.tv_display_all);
                TextView mastered = dropdownView.findViewById(R.id.tv_display_remembered);
                TextView review = dropdownView.findViewById(R.id.tv_review);
                TextView unmastered = dropdownView.findViewById(R.id.tv_display_unremembered);
                TextView unfamiliar = dropdownView.findViewById(R.id.tv_display_unfamiliar);
                TextView familiar = dropdownView.findViewById(R.id.tv_display_familiar);
                TextView learned = dropdownView.findViewById(R.id.tv_selected_this_course);

                if (v.getId() == R.id.ll_filter) {
                    // Flipped 180 degrees while the popup is open. dismissFilterPopup sets it back
                    // to 0.
                    filterArrow.setRotation(180);
                    showAll.setText(getResources().getString(R.string.all_words));
                    mastered.setText(getResources().getString(R.string.remembered_words));
                    review.setText(getResources().getString(R.string.unmastered));
                    unmastered.setText(getResources().getString(R.string.unremembered_words));
                    unfamiliar.setText(getResources().getString(R.string.unfamiliar_words));
                    familiar.setText(getResources().getString(R.string.familiar_words));
                    learned.setText(getResources().getString(R.string.learned_words));
                } else {
                    showAll.setText(getResources().getString(R.string.p_card_stage1));
                    mastered.setText(getResources().getString(R.string.p_card_stage3));
                    review.setText(getResources().getString(R.string.s_look_up));
                    unmastered.setText(getResources().getString(R.string.p_card_stage2));
                    unfamiliar.setText(getResources().getString(R.string.s_early_review));
                    familiar.setText(getResources().getString(R.string.s_next_review));
                    learned.setVisibility(View.GONE);
                }
                // One shared listener handles all seven options and receives both this fragment
                // and the anchor view.
                FilterOptionClickListener listener = new FilterOptionClickListener(this, v);

                showAll.setOnClickListener(listener);
                mastered.setOnClickListener(listener);
                review.setOnClickListener(listener);
                unmastered.setOnClickListener(listener);
                unfamiliar.setOnClickListener(listener);
                familiar.setOnClickListener(listener);
                learned.setOnClickListener(listener);
            }
        } else if (v.getId() == R.id.tv_mode) {
            // Refreshes the highlighted mode row before the panel opens or closes.
            updateModeSelection(practiceMode);
            // The panel counts as collapsed only when its height is exactly 0. The expand
            // animation writes the height frame by frame, so any partial height is treated as
            // open.
            if (expandLayout.getLayoutParams().height == 0) {
                animateExpand(true);
                // False selects the "点击收起" (tap to collapse) text, which fits the panel that is
                // now opening.
                updateModeLabel(false);
            } else {
                animateExpand(false);
                updateModeLabel(true);
            }
        } else if (v.getId() == R.id.bt_start) {
            // Nothing has been selected yet, so the user gets a toast and no loading starts.
            if (selectionMap.isEmpty()) {
                ToastUtil.show(context, R.drawable.icon_3, "请先选择要复习的单词");
                return;
            }
            // The dialog is shown on the UI thread before the worker starts, so it is visible for
            // the whole fetch. The runnable receives the dialog so it can close it.
            LoadingDialog loadingDialog = new LoadingDialog(context, "正在获取单词数据...");
            loadingDialog.show();
            GetMultiReviewItemRunnable getMultiReviewItemRunnable = new GetMultiReviewItemRunnable(this, context, loadingDialog);

            Thread thread = new Thread(getMultiReviewItemRunnable);
            thread.start();
        } else {
            // These checks are independent. Each view id matches at most one of them, and an
            // unmatched id such as ll_expand leaves practiceMode unchanged but still refreshes the
            // rows.
            if (v.getId() == R.id.ll_recollect) {
                practiceMode = LearningActivityFragmentType.RECOLLECT;
            }
            if (v.getId() == R.id.ll_select_chinese) {
                practiceMode = LearningActivityFragmentType.SELECT_CHINESE;
            }
            if (v.getId() == R.id.ll_select_word) {
                practiceMode = LearningActivityFragmentType.SELECT_WORD;
            }
            if (v.getId() == R.id.ll_spell) {
                practiceMode = LearningActivityFragmentType.SPELL;
            }
            if (v.getId() == R.id.ll_voice) {
                practiceMode = LearningActivityFragmentType.VOICE;
            }
            if (v.getId() == R.id.ll_mp3) {
                practiceMode = LearningActivityFragmentType.MP3;
            }
            updateModeSelection(practiceMode);
        }
    }

    /**
     * Each time the screen returns, it restores the default filter, clears all selections and
     * resets the button text before reloading data.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.logDebug("onResume: ");
        filter = "所有词";
        filterText.setText("筛选：" + filter);
        selectionMap.clear();
        startButton.setText("开始练习");
        // interrupt only requests a stop. The old preload runnable must notice it, so the new
        // thread may briefly run alongside the old one.
        if (preloadThread != null) {
            preloadThread.interrupt();
            preloadThread = null;
        }
        preloadThread = new Thread(new ReviewPreloadRunnable(this));
        preloadThread.start();
        // A new vertical layout manager is installed on every resume, which replaces any earlier
        // one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }


    /**
     * Plain holder with public fields and a no-argument constructor. browseItems holds these and
     * is cleared before the browse dialog opens.
     */
    public static final class ReviewItem {
        public String label;
        public int index;
        public String note;

        // 构造方法
        public ReviewItem() {
        }
    }

    /**
     * Sets an item's chosen count from the size of its group's list. A position with no entry
     * falls back to an empty list, giving 0. For example, key "2" mapped to [a, b] gives 2.
     */
    public static void updateChosenNum(int position, ArrayList<NewAdapter.CustomizedPracticeItem> itemList, HashMap<String, List<String>> selectionMap) {
        List<String> selected = selectionMap.getOrDefault(position + "", new ArrayList<>());
        NewAdapter.CustomizedPracticeItem item = itemList.get(position);
        item.setChosen_num(selected.size());
    }

    /**
     * Dispatches on the action text coming from the adapter. The three strings differ, so at most
     * one branch runs per call.
     */
    @Override
    public final void onPracticeItemAction(int type, int position, String content) {
        NewAdapter.CustomizedPracticeItem item = practiceItems.get(position);
        if (content.equals("浏览列表")) {
            browseItems.clear();
            // A non-null learn date marks the group as completed for the dialog.
            boolean isCompleted = item.getLearn_date() != null;
            PracticeDialog dialog = new PracticeDialog(requireContext(), position, type, filter, isCompleted, item);
            // Registering this fragment as the callback lets the dialog report results back
            // through PracticeDialog.Callback.
            dialog.callback = this;
            dialog.show();
        }
        if ("全部选择".equals(content)) {

            LoadingDialog loadingDialog = new LoadingDialog(requireContext(), "正在选择...");
            loadingDialog.show();
            // Selecting a whole group runs on a separate thread behind a loading dialog. The
            // runnable receives the position, item and dialog.
            Thread selectTask = new Thread(new SelectAllRunnable(this, position, item, type, loadingDialog));
            selectTask.start();
        }
        Logger.logDebug("content: " + content);
        Logger.logDebug("content: " + itemList.get(position).getChosen_num() + " " + itemList.get(position).getFinding_result());
        if ("取消全选".equals(content)) {
            Logger.logDebug("content: " + content + " " + selectionMap.get("" + position).size());
            // Removing the entry makes updateChosenNum fall back to an empty list, so the item's
            // count becomes 0.
            selectionMap.remove("" + position);
            updateChosenNum(position, practiceItems, selectionMap);
            // The "hide_chosen_num" payload requests a partial rebind of just this row rather than
            // a full redraw.
            adapter.notifyItemChanged(position, "hide_chosen_num");
            updateSelectedCount();
        }
    }

    /**
     * Walks all six mode rows. Only the row matching practiceMode gets the highlighted background
     * and visible tick icon; every other row is reset to white with its icon gone.
     */
    public final void updateModeSelection(LearningActivityFragmentType practiceMode) {
        if (practiceMode == LearningActivityFragmentType.RECOLLECT) {
            recollectLayout.setBackgroundResource(R.drawable.btn_bg_primary_s);
            recollectIcon.setVisibility(View.VISIBLE);
        } else {
            recollectLayout.setBackgroundColor(getContext().getColor(R.color.white));
            recollectIcon.setVisibility(View.GONE);
        }

        if (practiceMode == LearningActivityFragmentType.SELECT_CHINESE) {
            selectChineseLayout.setBackgroundResource(R.drawable.btn_bg_primary_s);
            selectChineseIcon.setVisibility(View.VISIBLE);
        } else {
            selectChineseLayout.setBackgroundColor(getContext().getColor(R.color.white));
            selectChineseIcon.setVisibility(View.GONE);
        }

        if (practiceMode == LearningActivityFragmentType.SELECT_WORD) {
            selectWordLayout.setBackgroundResource(R.drawable.btn_bg_primary_s);
            selectWordIcon.setVisibility(View.VISIBLE);
        } else {
            selectWordLayout.setBackgroundColor(getContext().getColor(R.color.white));
            selectWordIcon.setVisibility(View.GONE);
        }

        if (practiceMode == LearningActivityFragmentType.SPELL) {
            spellLayout.setBackgroundResource(R.drawable.btn_bg_primary_s);
            spellIcon.setVisibility(View.VISIBLE);
        } else {
            spellLayout.setBackgroundColor(getContext().getColor(R.color.white));
            spellIcon.setVisibility(View.GONE);
        }

        if (practiceMode == LearningActivityFragmentType.VOICE) {
            voiceLayout.setBackgroundResource(R.drawable.btn_bg_primary_s);
            voiceIcon.setVisibility(View.VISIBLE);
        } else {
            voiceLayout.setBackgroundColor(getContext().getColor(R.color.white));
            voiceIcon.setVisibility(View.GONE);
        }

        if (practiceMode == LearningActivityFragmentType.MP3) {
            mp3Layout.setBackgroundResource(R.drawable.btn_bg_primary_s);
            mp3Icon.setVisibility(View.VISIBLE);
        } else {
            mp3Layout.setBackgroundColor(getContext().getColor(R.color.white));
            mp3Icon.setVisibility(View.GONE);
        }

        // If the panel is open (any nonzero height), the label is refreshed with the collapse
        // wording so it names the new mode.
        if (expandLayout.getLayoutParams().height != 0) {
            updateModeLabel(false);
        }
    }


    /**
     * Null checks make this callable before the popup or views exist, as onPause does. The filter
     * text is refreshed here so a choice made in the popup appears once it closes.
     */
    public final void dismissFilterPopup() {
        if (dropdownPopup != null) {
            dropdownPopup.dismiss();
        }
        if (filterArrow != null) {
            filterArrow.setRotation(0);
            filterText.setText("筛选：" + filter);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment closes the popup so it does not stay on screen over another page.
        if (hidden) {
            if (dropdownPopup != null) {
                dropdownPopup.dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.logDebug("onDestroy: ");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger.logDebug("onDetach: ");

    }

    /**
     * True picks the "（点击更改）" (tap to change) wording, used when the panel is closed. False picks
     * "（点击收起）" (tap to collapse), used while it is open. Each branch maps one practiceMode to its
     * Chinese name.
     */
    public final void updateModeLabel(Boolean expanded) {
        if (expanded) {
            if (practiceMode == LearningActivityFragmentType.RECOLLECT) {
                modeText.setText("练习模式：单词回忆（点击更改）");
            } else if (practiceMode == LearningActivityFragmentType.SELECT_CHINESE) {
                modeText.setText("练习模式：英文选意（点击更改）");
            } else if (practiceMode == LearningActivityFragmentType.SELECT_WORD) {
                modeText.setText("练习模式：中文选词（点击更改）");
            } else if (practiceMode == LearningActivityFragmentType.SPELL) {
                modeText.setText("练习模式：单词拼写（点击更改）");
            } else if (practiceMode == LearningActivityFragmentType.VOICE) {
                modeText.setText("练习模式：听音辨义（点击更改）");
            } else if (practiceMode == LearningActivityFragmentType.MP3) {
                modeText.setText("练习模式：单词速听（点击更改）");
            }
        } else {
            if (practiceMode == LearningActivityFragmentType.RECOLLECT) {
                modeText.setText("练习模式：单词回忆（点击收起）");
            } else if (practiceMode == LearningActivityFragmentType.SELECT_CHINESE) {
                modeText.setText("练习模式：英文选意（点击收起）");
            } else if (practiceMode == LearningActivityFragmentType.SELECT_WORD) {
                modeText.setText("练习模式：中文选词（点击收起）");
            } else if (practiceMode == LearningActivityFragmentType.SPELL) {
                modeText.setText("练习模式：单词拼写（点击收起）");
            } else if (practiceMode == LearningActivityFragmentType.VOICE) {
                modeText.setText("练习模式：听音辨义（点击收起）");
            } else if (practiceMode == LearningActivityFragmentType.MP3) {
                modeText.setText("练习模式：单词速听（点击收起）");
            }
        }
    }

    /**
     * Animates the panel height between 0 and dpToPx(350) over 300 ms with a decelerating curve.
     * Opening runs 0 to max and closing runs max to 0.
     */
    public final void animateExpand(Boolean open) {
        ViewGroup.LayoutParams params = expandLayout.getLayoutParams();
        ValueAnimator animator;
        if (open) {
            animator = ValueAnimator.ofInt(0, DensityUtils.dpToPx(350));
        } else {
            animator = ValueAnimator.ofInt(DensityUtils.dpToPx(350), 0);
        }
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());

        // Each frame writes the animated value into the view's own LayoutParams and re-applies
        // them. setLayoutParams is what triggers the relayout, so changing the field alone would
        // not resize the panel.
        animator.addUpdateListener(animation -> {
            params.height = (int) animation.getAnimatedValue();
            expandLayout.setLayoutParams(params);
        });
        animator.start();
    }

    /**
     * A word chosen in several groups counts once. For example, group "0" with [a, b] and group
     * "2" with [b, c] give the set {a, b, c}, so the button reads "选好了（共3个）".
     */
    public final void updateSelectedCount() {
        // 统计所有分组中被选中的不重复单词
        Set<String> uniqueWords = new HashSet<>();
        selectionMap.forEach((key, words) -> uniqueWords.addAll(words));
        startButton.setText("选好了（共" + uniqueWords.size() + "个）");
    }


    /**
     * Tears down everything tied to the visible screen. It closes the popup and resets the arrow,
     * then interrupts and forgets both threads so onResume starts fresh.
     */
    @Override
    public void onPause() {
        super.onPause();
        dismissFilterPopup();
        Logger.logDebug("onPause: ");
        if (workThread != null) {
            workThread.interrupt();
            workThread = null;
        }
        if (preloadThread != null) {
            preloadThread.interrupt();
            preloadThread = null;
        }

        if (mainHandler != null) {
            // A null token removes every pending callback and message, so nothing queued earlier
            // runs while the fragment is paused.
            mainHandler.removeCallbacksAndMessages(null);
        }

        if (workHandler != null) {
            workHandler.removeCallbacksAndMessages(null);
        }
    }
}
