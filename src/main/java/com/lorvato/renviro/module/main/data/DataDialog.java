/*
 * Shows the words of one numbered list in a scrolling dialog, loading them off the main thread and
 * letting two labels re-sort them. onCreate sizes the window, wires the views, marks the learn
 * label as selected, then initRecyclerView shows an empty list and starts a worker that fetches
 * the items for listNum. Worker threads talk back through handler: message 0 shows the spinner and
 * locks both labels, and message 1 installs whatever adapter the worker last stored and unlocks
 * them. initHandler has to run before any worker starts, because every worker posts to handler
 * right away.
 */
package com.lorvato.renviro.module.main.data;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvato.renviro.R;
import com.lorvato.renviro.database.helpers.DataVisualizationHelper;
import display.ScreenUtil;

import java.util.ArrayList;

public class DataDialog extends Dialog implements View.OnClickListener{

    /**
     * Only the two-argument constructor sets this, so the other constructors leave it at 0. The
     * value is used both in the title text and as the argument of the data query.
     */
    private int listNum;
    private TextView data_dialog_subtitle_learn;
    private TextView data_dialog_subtitle_mistake;
    private ImageView closeImageView;
    private RecyclerView recyclerView;
    private DataDialogRecyclerViewAdapter adapter;
    private ArrayList<WordItem> al_items=new ArrayList<WordItem>();
    private TextView titleTextview;
    private ProgressBar data_dialog_progressbar;

    private Handler handler;

    /**
     * Boxed flags start as null, so resetTextviewState must run before setTextViewBackground
     * unboxes them in onCreate.
     */
    private Boolean isLearnOrderSelected;
    private Boolean isMistakeOrderSelected;

    //dialog的构造函数
    public DataDialog(@NonNull Context context) {
        super(context);
    }
    public DataDialog(@NonNull Context context, int num) {
        super(context);
        this.listNum=num;
    }
    protected DataDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view= View.inflate(getContext(), R.layout.dialog_data_wordlist,null);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        //让dialog的宽是整个手机的宽度，让dialog的高是高度－300－100.
        getWindow().setLayout(ScreenUtil.getScreenWidth(getContext()), ScreenUtil.getScreenHeight(getContext())-400);
        // onCreate runs on the UI thread, so the handler built here delivers its messages on that
        // thread.
        initHandler();
        initViewAndClickListener();
        //初始化点击状态
        resetTextviewState();
        //把title设置了
        titleTextview.setText("List-"+listNum+"单词错误次数详情列表");
        //初始化所有item，要放在把view全部定义之后
        isLearnOrderSelected=true;
        setTextViewBackground();
        initRecyclerView();
    }

    //findViewById和setOnClickListener
    private void initViewAndClickListener() {
        titleTextview = (TextView) findViewById(R.id.data_dialog_title_tv);
        data_dialog_subtitle_learn =(TextView) findViewById(R.id.data_dialog_subtitle_learn);
        data_dialog_subtitle_learn.setOnClickListener(this);
        data_dialog_subtitle_mistake=(TextView)findViewById(R.id.data_dialog_subtitle_mistake);
        data_dialog_subtitle_mistake.setOnClickListener(this);
        closeImageView=(ImageView) findViewById(R.id.data_dialog_close_iv);
        closeImageView.setOnClickListener(this);
        recyclerView=(RecyclerView) findViewById(R.id.data_dialog_recyclerview);
        data_dialog_progressbar=(ProgressBar) findViewById(R.id.data_dialog_progressbar);
    }

    //初始化recyclerview，并在后台线程加载数据
    private void initRecyclerView() {
        //为了让recyclerview先加载出来，先把adapter加载了，之后再换上adapter
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The list is still empty at this point, so the view gets a layout and an adapter before
        // any data exists. The empty string is passed on to the adapter unchanged.
        adapter=new DataDialogRecyclerViewAdapter(al_items,getContext(),"");
        recyclerView.setAdapter(adapter);
        // Steps run in this order: message 0 shows the spinner, then the query runs, then the new
        // adapter is stored in the field, then message 1 swaps it into the view.
        new Thread(()->{
            handler.sendEmptyMessage(0);
            al_items= DataVisualizationHelper.getDialogRecyclerViewItems(listNum);
            adapter=new DataDialogRecyclerViewAdapter(al_items,getContext(),"");
            handler.sendEmptyMessage(1);
                }).start();
    }

    private void initHandler() {
        // The handler is bound to the looper of the thread that calls initHandler.
        handler=new Handler(Looper.myLooper()){

            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // While the spinner is visible, both sort labels stop taking clicks, so a new sort
                // can't start until message 1 arrives.
                if (msg.what==0){
                    //转菊花每次出现时要同时做设置数字不能被点击，数字在重新排列的时候重新点
                    data_dialog_progressbar.setVisibility(View.VISIBLE);
                    data_dialog_subtitle_learn.setClickable(false);
                    data_dialog_subtitle_mistake.setClickable(false);
                }
                if (msg.what==1){
                    // This installs the adapter the worker stored in the field just before it sent
                    // this message.
                    recyclerView.setAdapter(adapter);
                    data_dialog_progressbar.setVisibility(View.GONE);
                    data_dialog_subtitle_learn.setClickable(true);
                    data_dialog_subtitle_mistake.setClickable(true);
                }
            }
        };
    }


    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.data_dialog_close_iv){
            cancel();
        }else {
            // Clicks from the two sort labels reach this branch. Both flags are cleared first, so
            // afterwards exactly the clicked label is marked.
            resetTextviewState();
            if (view.getId()==R.id.data_dialog_subtitle_learn){
                isLearnOrderSelected=true;
                new Thread(()->{
                    handler.sendEmptyMessage(0);
                    // The sort works on a copy, so al_items keeps the order it was fetched in.
                    // Each click sorts again from that fetched order.
                    adapter=new DataDialogRecyclerViewAdapter(rearrangeDataByLearnNum(new ArrayList<>(al_items)),getContext(),"");
                    handler.sendEmptyMessage(1);
                }).start();
            }
            if (view.getId()==R.id.data_dialog_subtitle_mistake){
                isMistakeOrderSelected=true;
                new Thread(()->{
                    handler.sendEmptyMessage(0);
                    adapter=new DataDialogRecyclerViewAdapter(rearrangeDataByMistakeNum(new ArrayList<>(al_items)),getContext(),"");
                    handler.sendEmptyMessage(1);
                }).start();
            }
            // This runs on the UI thread as soon as the worker is started, so the highlight
            // changes before the sorted list appears.
            setTextViewBackground();
        }
    }



    private void setTextViewBackground() {
        if (isLearnOrderSelected){
            data_dialog_subtitle_learn.setBackgroundResource(R.drawable.dialog_textview_selected);
            data_dialog_subtitle_learn.setTextColor(getContext().getColor(R.color.white));
        }
        else {
            data_dialog_subtitle_learn.setBackgroundColor(getContext().getColor(R.color.white));
            data_dialog_subtitle_learn.setTextColor(getContext().getColor(R.color.gray));
        }
        if (isMistakeOrderSelected){
            data_dialog_subtitle_mistake.setBackgroundResource(R.drawable.dialog_textview_selected);
            data_dialog_subtitle_mistake.setTextColor(getContext().getColor(R.color.white));
        }
        else{
            data_dialog_subtitle_mistake.setBackgroundColor(getContext().getColor(R.color.white));
            data_dialog_subtitle_mistake.setTextColor(getContext().getColor(R.color.gray));
        }

    }

    /**
     * Sorts in place in ascending getNum order, for example 3,1,2 becomes 1,2,3. List.sort is
     * stable, so items with equal numbers keep the order they had in the copy.
     */
    private ArrayList<WordItem> rearrangeDataByLearnNum(ArrayList<WordItem> al_items){
        al_items.sort((o1, o2) -> {
            if(o1.getNum()>o2.getNum()) return 1;
            if(o1.getNum()<o2.getNum()) return -1;
            return 0;
        });
        return al_items;
    }
    /**
     * Sorts in descending getSum order, so the largest value comes first: sums 2,5,0 become 5,2,0.
     * Ties keep their order from the copy.
     */
    private ArrayList<WordItem> rearrangeDataByMistakeNum(ArrayList<WordItem> al_items){
        al_items.sort((o1, o2) -> {
            if(o1.getSum()>o2.getSum()) return -1;
            if(o1.getSum()<o2.getSum()) return 1;
            return 0;
        });
        return al_items;
    }

    //重置两个排序按钮的选中状态
    private void resetTextviewState(){
        // The chained assignment sets both flags to false.
        isMistakeOrderSelected=isLearnOrderSelected=false;

    }

}
