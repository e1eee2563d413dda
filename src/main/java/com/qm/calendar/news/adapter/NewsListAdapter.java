/*
 * Shows a list of news summaries in four layouts, chosen per item by the type number each entity
 * reports. The constructor maps types 1 to 4 to layouts, createNewsViewHolder inflates the layout
 * for a type and wraps it in the matching holder, and convert casts each item and hands it to
 * bindNewsItem. Each holder's bind shows either an ad block or a news-info block for the entity,
 * and after binding an optional listener is told the item is shown.
 */
package com.qm.calendar.news.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.km.ui.adapter.BaseRecyclerAdapter;
import com.km.ui.adapter.BaseViewHolder;
import com.km.ui.adapter.MultiTypeDelegate;
import com.km.ui.imageview.KMImageView;
import com.qm.calendar.R;
import com.qm.calendar.news.entity.NewsSummaryEntity;

import java.util.List;

/**
 * 新闻的适配器
 */

public class NewsListAdapter extends BaseRecyclerAdapter {

    /**
     * Optional; while null, items are still bound but nobody is told.
     */
    private OnItemShowListener itemShowListener;

    public NewsListAdapter(@Nullable List<NewsSummaryEntity> data) {
        super(data);
        // Each entity supplies its own view type, which must be one of the four registered below
        // for createNewsViewHolder to build a holder for it.
        setMultiTypeDelegate(new MultiTypeDelegate<NewsSummaryEntity>() {

            @Override
            protected int getItemType(NewsSummaryEntity entity) {
                return entity.getViewHolderType();
            }
        });
        // 1 无图，2 小图，3 三图，4 大图
        getMultiTypeDelegate().registerItemType(1, R.layout.news_no_img_item).registerItemType(2,
                R.layout.news_small_img_item).registerItemType(3, R.layout.news_three_img_item).registerItemType
                (4, R.layout.news_large_img_item);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Object item, int position) {
        // The casts hold only while the data list holds NewsSummaryEntity items and holders come
        // from createNewsViewHolder.
        bindNewsItem((NewsViewHolder) viewHolder, (NewsSummaryEntity) item, position);
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void setOnItemShowListener(OnItemShowListener itemShowListener) {
        this.itemShowListener = itemShowListener;
    }

    /**
     * Binds first and notifies second, so the listener sees a filled item view; it runs each time
     * convert does, so a row bound again after scrolling reports again.
     */
    protected void bindNewsItem(NewsViewHolder holder, NewsSummaryEntity entity, int position) {
        holder.bind(entity, position);
        if (itemShowListener != null) {
            itemShowListener.onItemShow(holder.itemView, entity, position);
        }
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createNewsViewHolder(parent, viewType);
    }

    public NewsViewHolder createNewsViewHolder(ViewGroup parent, int viewType) {
        // The layout comes from the registry set in the constructor, so holder and layout agree:
        // type 3, for example, inflates news_three_img_item and wraps it in ThreeImgViewHolder.
        View view = getItemView(getMultiTypeDelegate().getLayoutId(viewType), parent);

        NewsViewHolder newsViewHolder = null;
        // Any type outside 1 to 4 matches no case and null is returned.
        switch (viewType) {
            case 1:
                newsViewHolder = new NoImgViewHolder(view);
                break;
            case 2:
                newsViewHolder = new SmallImagViewHolder(view);
                break;
            case 3:
                newsViewHolder = new ThreeImgViewHolder(view);
                break;
            case 4:
                newsViewHolder = new LargeImgViewHolder(view);
                break;
        }
        return newsViewHolder;
    }

    /**
     * 无图片的ViewHolder
     */
    class NoImgViewHolder extends NewsViewHolder {
        @BindView(R.id.tv_news_title)
        TextView tvTitile;
        @BindView(R.id.tv_news_from)
        TextView tvNewsFrom;
        @BindView(R.id.tv_news_comment)
        TextView tvNewsComment;
        @BindView(R.id.tv_news_time)
        TextView tvNewsTime;
        @BindView(R.id.ll_news_info)
        LinearLayout llNewsinfo;
        @BindView(R.id.ll_news_ad)
        LinearLayout llNewsAd;
        @BindView(R.id.tv_news_ad_from)
        TextView tvAdFrom;

        public NoImgViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(NewsSummaryEntity entity, int position) {
            // The ad block and the news-info block exclude each other: exactly one is visible for
            // a given entity.
            llNewsAd.setVisibility(entity.isAd() ? View.VISIBLE : View.GONE);
            llNewsinfo.setVisibility(entity.isAd() ? View.GONE : View.VISIBLE);
            // Ads use their description as the title and show their source in the ad block; the
            // comment and time views are left as they were.
            if (entity.isAd()) {
                tvTitile.setText(entity.getDesc());
                tvAdFrom.setText(entity.getNewsFrom());
            } else {

                tvTitile.setText(entity.getTitle());
                tvNewsFrom.setText(entity.getNewsFrom());

                // A count above zero shows the formatted count, e.g. 5 fills new_comment_size with
                // 5; zero or less clears and hides the view so a reused row keeps no old count.
                if (entity.getCommentNum() > 0) {
                    tvNewsComment.setVisibility(View.VISIBLE);
                    tvNewsComment.setText(String.format(context.getString(R.string.new_comment_size), entity.getCommentNum()));
                } else {
                    tvNewsComment.setText("");
                    tvNewsComment.setVisibility(View.GONE);
                }
                tvNewsTime.setText(entity.getElapseTime());
            }
        }
    }

    class SmallImagViewHolder extends NewsViewHolder {
        @BindView(R.id.tv_news_title)
        TextView tvTitile;
        @BindView(R.id.iv_news_image)
        KMImageView ivIcon;
        @BindView(R.id.tv_news_from)
        TextView tvNewsFrom;
        @BindView(R.id.tv_news_comment)
        TextView tvNewsComment;
        @BindView(R.id.tv_news_time)
        TextView tvNewsTime;
        @BindView(R.id.ll_news_info)
        LinearLayout llNewsinfo;
        @BindView(R.id.ll_news_ad)
        LinearLayout llNewsAd;
        @BindView(R.id.tv_news_ad_from)
        TextView tvAdFrom;

        public SmallImagViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(NewsSummaryEntity entity, int position) {
            llNewsAd.setVisibility(entity.isAd() ? View.VISIBLE : View.GONE);
            // The image line below reads index 0 of the image list for non-ad items, so those need
            // at least one image URL.
            llNewsinfo.setVisibility(entity.isAd() ? View.GONE : View.VISIBLE);
            // Ads of this type show their icon; news shows the first entry of the image list.
            ivIcon.setImageURI(entity.isAd() ? entity.getSmallImageUrl() : entity.getImageList().get(0));
            if (entity.isAd()) {
                tvTitile.setText(entity.getDesc());
                tvAdFrom.setText(entity.getNewsFrom());
            } else {

                tvTitile.setText(entity.getTitle());
                tvNewsFrom.setText(entity.getNewsFrom());

                // Same rule as the no-image holder: counts above zero are shown, anything else is
                // cleared and hidden.
                if (entity.getCommentNum() > 0) {
                    tvNewsComment.setVisibility(View.VISIBLE);
                    tvNewsComment.setText(String.format(context.getString(R.string.new_comment_size), entity.getCommentNum()));
                } else {
                    tvNewsComment.setText("");
                    tvNewsComment.setVisibility(View.GONE);
                }
                tvNewsTime.setText(entity.getElapseTime());
            }
        }
    }

    class ThreeImgViewHolder extends NewsViewHolder {
        @BindView(R.id.tv_news_title)
        TextView tvTitile;
        @BindViews({R.id.iv_news_image_one, R.id.iv_news_image_two, R.id.iv_news_image_three})
        KMImageView[] ivIcons;
        @BindView(R.id.tv_news_from)
        TextView tvNewsFrom;
        @BindView(R.id.tv_news_comment)
        TextView tvNewsComment;
        @BindView(R.id.tv_news_time)
        TextView tvNewsTime;
        @BindView(R.id.ll_news_info)
        LinearLayout llNewsinfo;
        @BindView(R.id.ll_news_ad)
        LinearLayout llNewsAd;
        @BindView(R.id.tv_news_ad_from)
        TextView tvAdFrom;

        public ThreeImgViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(NewsSummaryEntity entity, int position) {
            llNewsAd.setVisibility(entity.isAd() ? View.VISIBLE : View.GONE);
            llNewsinfo.setVisibility(entity.isAd() ? View.GONE : View.VISIBLE);
            // Unlike the other holders, ads and news both take their pictures from the image list
            // here.
            List<String> imgList = entity.getImageList();
            // Sets at most three views: for five URLs i runs 0 to 2, and for two URLs only
            // ivIcons[0] and ivIcons[1] get new images.
            for (int i = 0; i < (imgList.size() > 3 ? 3 : imgList.size()); i++) {
                ivIcons[i].setImageURI(imgList.get(i));
            }
            if (entity.isAd()) {
                tvTitile.setText(entity.getDesc());
                tvAdFrom.setText(entity.getNewsFrom());
            } else {

                tvTitile.setText(entity.getTitle());
                tvNewsFrom.setText(entity.getNewsFrom());

                if (entity.getCommentNum() > 0) {
                    tvNewsComment.setVisibility(View.VISIBLE);
                    tvNewsComment.setText(String.format(context.getString(R.string.new_comment_size), entity.getCommentNum()));
                } else {
                    tvNewsComment.setText("");
                    tvNewsComment.setVisibility(View.GONE);
                }
                tvNewsTime.setText(entity.getElapseTime());
            }
        }
    }

    class LargeImgViewHolder extends NewsViewHolder {
        @BindView(R.id.tv_news_title)
        TextView tvTitile;
        @BindView(R.id.iv_news_image)
        KMImageView ivIcon;
        @BindView(R.id.tv_news_from)
        TextView tvNewsFrom;
        @BindView(R.id.tv_news_comment)
        TextView tvNewsComment;
        @BindView(R.id.tv_news_time)
        TextView tvNewsTime;
        @BindView(R.id.ll_news_info)
        LinearLayout llNewsinfo;
        @BindView(R.id.ll_news_ad)
        LinearLayout llNewsAd;
        @BindView(R.id.tv_news_ad_from)
        TextView tvAdFrom;

        public LargeImgViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(NewsSummaryEntity entity, int position) {
            tvTitile.setText(entity.getTitle());
            llNewsAd.setVisibility(entity.isAd() ? View.VISIBLE : View.GONE);
            llNewsinfo.setVisibility(entity.isAd() ? View.GONE : View.VISIBLE);
            // Ads take the big image URL and news the first image-list entry, so non-ad items need
            // a non-empty image list.
            if (entity.isAd()) {
                tvTitile.setText(entity.getDesc());
                tvAdFrom.setText(entity.getNewsFrom());
                ivIcon.setImageURI(entity.getBigImageUrl());
            } else {

                tvTitile.setText(entity.getTitle());
                tvNewsFrom.setText(entity.getNewsFrom());

                if (entity.getCommentNum() > 0) {
                    tvNewsComment.setVisibility(View.VISIBLE);
                    tvNewsComment.setText(String.format(context.getString(R.string.new_comment_size), entity.getCommentNum()));
                } else {
                    tvNewsComment.setText("");
                    tvNewsComment.setVisibility(View.GONE);
                }
                tvNewsTime.setText(entity.getElapseTime());
                ivIcon.setImageURI(entity.getImageList().get(0));
            }
        }
    }

    /**
     * Told of each item as it is bound: its view, its entity and its adapter position.
     */
    public interface OnItemShowListener {
        void onItemShow(View itemView, NewsSummaryEntity data, int position);
    }
}
