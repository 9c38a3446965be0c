/*
 * A two-level list: the outer BaseQuickAdapter binds one section per category, and each section's
 * view holder owns its own inner horizontal adapter that binds that category's templates. Clicks
 * on either level go to the two listeners held by the outer adapter. Those fields are read at
 * click time, so setting a listener after rows are bound still takes effect. An inner adapter
 * lives as long as its holder and is handed a new list on every outer bind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.velvabex.logoai.network.bean.CategaryBean;
import com.velvabex.logoai.network.bean.TemplateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's template sections: per category its name, a "see all" link and a horizontal row
 * of its templates. A category whose templates are not loaded yet shows an empty row; notify its
 * position once they are.
 */
public class CategoryAdapter extends BaseQuickAdapter<CategaryBean, CategoryAdapter.SectionViewHolder> {

    public interface OnTemplateClickListener {
        void onTemplateClick(TemplateBean template);
    }

    public interface OnSeeAllClickListener {
        void onSeeAllClick(CategaryBean category);
    }

    @Nullable
    private OnTemplateClickListener onTemplateClickListener;
    @Nullable
    private OnSeeAllClickListener onSeeAllClickListener;

    public void setOnTemplateClickListener(@Nullable OnTemplateClickListener listener) {
        this.onTemplateClickListener = listener;
    }

    public void setOnSeeAllClickListener(@Nullable OnSeeAllClickListener listener) {
        this.onSeeAllClickListener = listener;
    }

    /** Shows these categories (the list itself, as submitList does). */
    public void setCategories(List<CategaryBean> categories) {
        submitList(categories);
    }

    @NonNull
    @Override
    protected SectionViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // The horizontal layout manager is set once per holder here rather than on each bind,
        // because holders are reused for other categories.
        ItemRecommendTabBinding binding = ItemRecommendTabBinding.inflate(LayoutInflater.from(context), parent, false);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        return new SectionViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull SectionViewHolder holder, int position, @Nullable CategaryBean item) {
        // A null item returns early, so the holder keeps showing whatever category it showed
        // before.
        if (item == null) {
            return;
        }
        holder.binding.tvTitle.setText(item.getClassificationName());
        // The click lambda is replaced on every bind, so a recycled section always reports the
        // category currently bound to it.
        holder.binding.llSeeAll.setOnClickListener(view -> {
            if (onSeeAllClickListener != null) {
                onSeeAllClickListener.onSeeAllClick(item);
            }
        });
        List<TemplateBean> templates = item.getTemplates();
        // Null templates become an empty list, so a category without templates shows an empty row
        // and getItemCount never sees null. The inner adapter keeps the category's own list rather
        // than a copy.
        holder.templateAdapter.setTemplates(templates == null ? new ArrayList<>() : templates);
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder {
        final ItemRecommendTabBinding binding;
        /**
         * TemplateRowAdapter is a non-static inner class, so this per-holder adapter can read the
         * outer adapter's template listener.
         */
        final TemplateRowAdapter templateAdapter = new TemplateRowAdapter();

        SectionViewHolder(ItemRecommendTabBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.rvContent.setAdapter(templateAdapter);
        }
    }

    /** One section's row of template pictures. */
    class TemplateRowAdapter extends RecyclerView.Adapter<TemplateRowAdapter.TemplateViewHolder> {
        private List<TemplateBean> templates = new ArrayList<>();

        void setTemplates(List<TemplateBean> templates) {
            this.templates = templates;
            // The whole row is redrawn because the old and new lists are not compared.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public TemplateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TemplateViewHolder(ItemRecommendSectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TemplateViewHolder holder, int position) {
            TemplateBean template = templates.get(position);
            // Glide is bound to the image view, so a reused view drops its earlier load before
            // this URL is loaded.
            Glide.with(holder.binding.image).load(template.getTemplateUrl()).into(holder.binding.image);
            // The listener captures this position's template and is set anew on each bind, so a
            // recycled view never reports an earlier template.
            holder.itemView.setOnClickListener(view -> {
                if (onTemplateClickListener != null) {
                    onTemplateClickListener.onTemplateClick(template);
                }
            });
        }

        @Override
        public int getItemCount() {
            return templates.size();
        }

        class TemplateViewHolder extends RecyclerView.ViewHolder {
            final ItemRecommendSectionBinding binding;

            TemplateViewHolder(ItemRecommendSectionBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
