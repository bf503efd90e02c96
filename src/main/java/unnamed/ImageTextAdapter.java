/*
 * Supplies rows of image, title and info text for a list of PageItem entries. The constructor
 * fixes one icon size from the page config. getView reuses row views through a tagged holder and
 * loads each image through the owner layout's image loader at that size. Empty fields hide their
 * views, so each row shows only what its item has.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.component.ModulePageLayout;

import java.util.ArrayList;

public final class ImageTextAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private int imageSize;
	private ArrayList items;
	private PageConfig config;
	private ModulePageLayout owner;
    
    public ImageTextAdapter(ModulePageLayout layout, Context context, ArrayList items, PageConfig config) {
        owner = layout;
        this.context = context;
        this.items = items;
        
        this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.config = config;
        // iconSize 1, 2 and 3 give 32, 64 and 96 dp, and any other value also gives 96 dp.
        // DensityUtil.dpToPx turns the chosen value into pixels.
        switch(config.iconSize){
        	case 1:
        		this.imageSize = DensityUtil.dpToPx(this.context, 32.0F);
        		break;
        	case 2:
        		this.imageSize = DensityUtil.dpToPx(this.context, 64.0F);
        		break;
        	case 3:
        		this.imageSize = DensityUtil.dpToPx(this.context, 96.0F);
        		break;
        	default:
        		this.imageSize = DensityUtil.dpToPx(this.context, 96.0F);
        		break;
        }
    }

    public final int getCount() {
    	return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        
    	ItemViewHolder holder;
    	PageItem item = (PageItem) items.get(position);
    	
        // A view without a holder tag is inflated fresh, so only views built here are recycled.
        if (convertView == null || convertView.getTag() == null) {
        	
            holder = new ItemViewHolder(this);
            convertView = inflater.inflate(R.layout.module_image_text_item, null);
            holder.title = convertView.findViewById(R.id.text_title);
            holder.info = convertView.findViewById(R.id.text_info);
            holder.image = convertView.findViewById(R.id.item_image);
            convertView.setTag(holder);
            
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        
        // Unlike title and info, imageUrl is not checked for null, so every item must carry a
        // non-null URL. An empty URL hides the image.
        if(!item.imageUrl.equals(""))
        {
        	holder.image.setVisibility(View.VISIBLE);
        	// The URL is built with imageSize, the same pixel size handed to the loader, so the
        	// request and the view agree on the icon size.
        	ModulePageLayout.getImageLoader(owner).loadImage(context, ApiClient.getImageUrl(context,item.imageUrl,imageSize),
                holder.image, ModulePageLayout.getDefaultImage(owner), imageSize, 0, null, 0);
        }else{
        	holder.image.setVisibility(View.GONE);
        }
        
        // Visibility is set on both branches because a recycled row may have hidden this view for
        // an earlier item.
        if(item.title == null || item.title.equals(""))
        {
        	holder.title.setVisibility(View.GONE);
        }else{
        	holder.title.setVisibility(View.VISIBLE);
        	holder.title.setText(item.title);
            holder.title.setTextColor(config.titleColor);	
        }
        
        if(item.info == null || item.info.equals("")){
        	holder.info.setVisibility(View.GONE);
        }else{
        	holder.info.setVisibility(View.VISIBLE);
        	holder.info.setText(item.info);
        	holder.info.setTextColor(config.infoColor);
        }
        
        return convertView;
    }
}
