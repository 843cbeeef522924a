/*
 * Builds a fragment page showing a single vertical scrolling list in which section header rows and
 * story entry rows are mixed in one sequence. The layout is inflated in onCreateView, and all list
 * wiring happens in onViewCreated, once the view exists. Story data is hard-coded as string
 * triples, wrapped into the adapter's item types, and arranged in display order. The adapter
 * receives its context and item list through direct field assignment before it is attached to the
 * RecyclerView.
 */
package com.lorvato.renviro.module.main.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvato.renviro.R;

import java.util.ArrayList;
import java.util.List;

public class ThirdFragment extends Fragment {

    /**
     * Public and assigned only in onViewCreated, so it stays null until the view has been created.
     */
    public RecyclerView recyclerView;

    /**
     * Only delegates to the superclass; no state is restored from savedInstanceState here.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself, and attaching it here as well would add it twice.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_home_fragment_3,container,false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);

        // getView() returns the view that onCreateView just returned, the same object as the view
        // parameter, so the lookup searches the inflated fragment layout.
        recyclerView = getView().findViewById(R.id.activity_home_fragment_3_recyclerview);
        Context context = getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Vertical orientation stacks headers and entries top to bottom in list order.
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Obtained by a second getContext() call, so it refers to the same context as the one used
        // for the layout manager.
        Context myContext = getContext();
        ThirdFragmentRecyclerViewAdapter recyclerViewAdapter = new ThirdFragmentRecyclerViewAdapter();
        // The adapter takes its context as a field rather than a constructor argument, so this
        // assignment must happen before the adapter is used.
        recyclerViewAdapter.context = myContext;

        // Each header is built from a single display string and occupies its own row, separate
        // from the story entries.
        ThirdFragmentRecyclerViewAdapter.StoryHeaderItem introductionItem = new ThirdFragmentRecyclerViewAdapter.StoryHeaderItem("绪论");
        ThirdFragmentRecyclerViewAdapter.StoryHeaderItem storyHeaderItem1 = new ThirdFragmentRecyclerViewAdapter.StoryHeaderItem("第一章：欧洲历史与词根");
        ThirdFragmentRecyclerViewAdapter.StoryHeaderItem storyHeaderItem2 = new ThirdFragmentRecyclerViewAdapter.StoryHeaderItem("第二章：佛教音译与词根");
        ThirdFragmentRecyclerViewAdapter.StoryHeaderItem storyHeaderItem3 = new ThirdFragmentRecyclerViewAdapter.StoryHeaderItem("第三章：希腊神话与词根");
        ThirdFragmentRecyclerViewAdapter.StoryHeaderItem comingSoonHeaderItem = new ThirdFragmentRecyclerViewAdapter.StoryHeaderItem("更多内容正在制作~");

        // Each array holds three strings: index 0 is a short label, index 1 a full title, and
        // index 2 the section lines joined by newline characters. Indexes run as follows: 0 is the
        // introduction, 1 to 6 are chapter one, 7 to 10 are chapter two, and 11 to 14 are chapter
        // three.
        List<String[]> storyItems = new ArrayList<String[]>();
        storyItems.add(new String[]{"绪论","绪论：词源学基础知识","0.1.1英语单词也有规律\n0.1.2英语词根的来源\n0.1.3原始印欧语和格林定律"});
        storyItems.add(new String[]{"城邦","欧洲历史与词根之：希腊城邦","1.1.1米利都曙光初现，萨摩斯学霸降生\n1.1.2改制度平民参政，占黄金雅典称雄\n1.1.3群愚狂欢斩大将，民主势力害先贤"});
        storyItems.add(new String[]{"大帝","欧洲历史与词根之：亚历山大","1.2.1柏拉图传道授业，马其顿威震希腊\n1.2.2大帝兵锋无可挡，亚欧开启希腊化\n1.2.3分地盘军力衰落，建学宫科技发达"});
        storyItems.add(new String[]{"罗马","欧洲历史与词根之：罗马崛起","1.3.1抢民女光棍成家，占七丘罗马建城\n1.3.2历时百年方一统，地中海里称霸王\n1.3.3各势力你来我往，罗马城血雨腥风"});
        storyItems.add(new String[]{"帝国","欧洲历史与词根之：帝国时代","1.4.1凯撒大帝文物少，奥古斯都遗产多\n1.4.2五贤帝太平盛世，三世纪深陷危机\n1.4.3君士坦丁立国教，迪奥多西分江山"});
        storyItems.add(new String[]{"蛮族","欧洲历史与词根之：蛮族割据","1.5.1日耳曼宰割天下，拜占庭光复故国\n1.5.2查理曼一统欧陆，不列颠七国争雄\n1.5.3维京长船破风浪，北欧海盗占地盘"});
        storyItems.add(new String[]{"教会","欧洲历史与词根之：王教之争","1.6.1德意志奥托加冕，卡诺莎亨利求饶\n1.6.2十字军东征圣地，法国人西迁教廷\n1.6.3意大利文艺复兴，拜占庭终告陷落"});
        storyItems.add(new String[]{"起源","佛教音译与词根之：佛教起源","2.1.1雅利安人占印度，吠陀文化打基础\n2.1.2释迦摩尼练瑜伽，冥想苦修获升华\n2.1.3摩诃迦叶大弟子，拈花一笑得真传"});
        storyItems.add(new String[]{"追求","佛教音译与词根之：佛教追求","2.2.1般若大概是智慧，先知先觉是为最\n2.2.2不是水果波罗蜜，达到彼岸是含义\n2.2.3佛教修行为涅槃，寂灭超脱不留恋"});
        storyItems.add(new String[]{"诸神","佛教音译与词根之：佛教诸神","2.3.1阿弥陀佛无量光，广泛流行在隋唐\n2.3.2观音菩萨也是人，看透世事觉悟深\n2.3.3阎王是个外来户，人家原籍在印度"});
        storyItems.add(new String[]{"人物","佛教音译与词根之：佛教人物","2.4.1佛图澄投奔石勒，大和尚权倾朝野\n2.4.2达摩祖师道不同，来华面壁创禅宗\n2.4.3梁武帝造字成魔，信佛教饿死台城"});
        storyItems.add(new String[]{"诞生","希腊神话与词根之：诸神诞生","3.1.1混沌之神创世界，十二泰坦坐江山\n3.1.2天空神惨遭\u5241\u5c4c，子弑父报应连连\n3.1.3先知反水扭局势，谋士倒戈成霸业"});
        storyItems.add(new String[]{"主神","希腊神话与词根之：十二主神","3.2.1朱庇特沾花惹草，神二代人才济济\n3.2.2普罗米修斯盗火，宙斯潘多拉害人\n3.2.3波塞冬蓄意谋反，哈迪斯闷声发财"});
        storyItems.add(new String[]{"二代","希腊神话与词根之：天庭二代","3.3.1九女神执掌文艺，三姐妹共管人生\n3.3.2大力神人丁兴旺，私生子怒斩妖头\n3.3.3乐神鬼门救所爱，医圣执杖救世人"});
        storyItems.add(new String[]{"人间","希腊神话与词根之：人间逸事","3.4.1闯迷宫大战牛怪，下地府强抢人妻\n3.4.2西西弗斯最狡诈，俄狄浦斯命多舛\n3.4.3王子轻判金苹果，希腊大战特洛伊"});

        // Headers and story entries share the StoryAdapterItem type, so one list holds both kinds
        // in display order. That order is the introduction header, entry 0, header 1, entries 1–6,
        // header 2, entries 7–10, header 3, entries 11–14, and finally the closing header, giving
        // 20 rows in all (5 headers and 15 entries).
        ArrayList<ThirdFragmentRecyclerViewAdapter.StoryAdapterItem> storyAdapterItems = new ArrayList<ThirdFragmentRecyclerViewAdapter.StoryAdapterItem>();
        storyAdapterItems.add(introductionItem);
        // Each array element is passed positionally into StoryItem, so reordering elements inside
        // an array changes which text lands in which field.
        storyAdapterItems.add(new ThirdFragmentRecyclerViewAdapter.StoryItem(storyItems.get(0)[0],storyItems.get(0)[1],storyItems.get(0)[2]));
        storyAdapterItems.add(storyHeaderItem1);
        storyAdapterItems.add(new ThirdFragmentRecyclerViewAdapter.StoryItem(storyItems.get(1)[0],storyItems.get(1)[1],storyItems.get(1)[2]));
        storyAdapterItems.add(new ThirdFragmentRecyclerViewAdapter.StoryItem(storyItems.get(2)[0],storyItems.get(2)[1],storyItems.get(2)[2]));
        storyAdapterItems.add(new ThirdFragmentRecyclerViewAdapter.StoryItem(storyItems.get(3)[0],storyItems.get(3)[1],storyItems.get(3)[2]));
        storyAdapterItems.add(new ThirdFragmentRecyclerViewAdapter.StoryItem(storyItems.get(4)[0],storyItems.get(4)[1],storyItems.get(4)[2]));
        storyAdapterItems.add(new ThirdFragmentRecyclerViewAdapter.StoryItem(storyItems.get(5)[0],storyItems.get(5)[1],storyItems.get(5)[2]));
        storyAdapterItems.add(new ThirdFragmentRecyclerViewAdapter.StoryItem(storyItems.get(6)[0],storyItems.get(6)[1],storyItems.get(6)[2]));
        storyAdapterItems.add(storyHeaderItem2);
        storyAdapterItems.add(new ThirdFragmentRecyclerViewAdapter.StoryItem(storyItems.get(7)[0],storyItems.get(7)[1],storyItems.get(7)[2]));
        storyAdapterItems.add(new ThirdFragmentRecyclerViewAdapter.StoryItem(storyItems.get(8)[0],storyItems.get(8)[1],storyItems.get(8)[2]));
        storyAdapterItems.add(new ThirdFragmentRecyclerViewAdapter.StoryItem(storyItems.get(9)[0],storyItems.get(9)[1],storyItems.get(9)[2]));
        storyAdapterItems.add(new ThirdFragmentRecyclerViewAdapter.StoryItem(storyItems.get(10)[0],storyItems.get(10)[1],storyItems.get(10)[2]));
        storyAdapterItems.add(storyHeaderItem3);
        storyAdapterItems.add(new ThirdFragmentRecyclerViewAdapter.StoryItem(storyItems.get(11)[0],storyItems.get(11)[1],storyItems.get(11)[2]));
        storyAdapterItems.add(new ThirdFragmentRecyclerViewAdapter.StoryItem(storyItems.get(12)[0],storyItems.get(12)[1],storyItems.get(12)[2]));
        storyAdapterItems.add(new ThirdFragmentRecyclerViewAdapter.StoryItem(storyItems.get(13)[0],storyItems.get(13)[1],storyItems.get(13)[2]));
        storyAdapterItems.add(new ThirdFragmentRecyclerViewAdapter.StoryItem(storyItems.get(14)[0],storyItems.get(14)[1],storyItems.get(14)[2]));
        // The closing header is added last and is followed by no entries.
        storyAdapterItems.add(comingSoonHeaderItem);

        // The list is assigned before setAdapter, so the adapter already holds every row when the
        // RecyclerView first asks it for content.
        recyclerViewAdapter.items = storyAdapterItems;
        recyclerView.setAdapter(recyclerViewAdapter);
    }
}
