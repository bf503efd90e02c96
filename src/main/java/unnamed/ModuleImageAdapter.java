/*
 * Supplies gallery cells for PageItem entries and sizes every cell from the page config. The width
 * is the owner's screen width divided by the column count, and a ratio code sets the height.
 * getView reuses cells through a tagged holder and picks an image URL, which may come from the
 * item's linked content. The display mode and the config's hideTitle flag decide whether titles
 * show.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleImageAdapter extends BaseAdapter {
	
	private ModulePageLayout owner;
	
	private Context context;
	private LayoutInflater inflater;
	private ArrayList items;
	private int mode = 0;
	private PageConfig config;
	
	private int itemHeight;
	private int itemWidth;

	public ModuleImageAdapter(ModulePageLayout layout, Context context, ArrayList items, int m, PageConfig  config)
	{
		owner = layout;
		
		this.items = items;
		this.context = context;
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.config = config;
		// A column count of zero or less uses the full screen width, which also avoids dividing by
		// zero. For example, a width of 1080 over 3 columns gives cells 360 wide.
		if(config.columns > 0){
			itemWidth = ModulePageLayout.getScreenWidth(layout) / config.columns;
		}else{
			itemWidth = ModulePageLayout.getScreenWidth(layout);
		}
		// For a width of 360: codes 0 and 5 divide by 1.618 (222), 1 is square, 2 and unknown
		// codes give 3:4 (270), 3 is half, 4 gives 16:9 (202), 6 is a sixth and 7 a third. Integer
		// arithmetic truncates each result.
		switch(config.imageRatio){
			case 0:
				itemHeight = itemWidth * 1000 / 1618 ;
				break;
			case 1:
				itemHeight = itemWidth;
				break;
			case 2:
				itemHeight = itemWidth * 3 / 4;
				break;
			case 3:
				itemHeight = itemWidth / 2;
				break;
			case 4:
				itemHeight = itemWidth*9/16;
				break;
			case 5:
				itemHeight = itemWidth * 1000 / 1618;
				break;
			case 6:
				itemHeight = itemWidth / 6;
				break;
			case 7:
				itemHeight = itemWidth / 3;
				break;
			default:
				itemHeight = itemWidth * 3 / 4;
				break;
		}
		mode = m;
		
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
	
	/**
	 * Returns the cell width fixed in the constructor; nothing here changes it later.
	 */
	public final int getItemWidth(){
		return itemWidth;
	}
	
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		GalleryItemHolder holder;
		 PageItem item = (PageItem) items.get(position);
		 
		 // Only a null convertView is inflated; any other view is taken to carry a
		 // GalleryItemHolder from this adapter. Cell size and the title's initial visibility are
		 // set once here, when the cell is built.
		 if (convertView == null) {
			 
			 holder = new GalleryItemHolder(this,(byte)0);
			 convertView = inflater.inflate(R.layout.gallery_item, null);
			 holder.image = convertView.findViewById(R.id.imgent);
			 holder.image.getLayoutParams().width = itemWidth;
			 holder.image.getLayoutParams().height = itemHeight;
			 holder.title = convertView.findViewById(R.id.text_title);
			 
			 // Modes 0, 1 and 3 show the title at cell width unless hideTitle is set. Mode 2
			 // always hides it, and any other mode keeps the layout's default.
			 switch(mode){
				 case 0:
				 case 1:
				 case 3:
					 if(!config.hideTitle){
						 holder.title.setVisibility(View.VISIBLE);
						 holder.title.getLayoutParams().width = itemWidth;
					 }else{
						 holder.title.setVisibility(View.GONE);
					 }
					 break;
				 case 2:
					 holder.title.setVisibility(View.GONE);
					 break;
			 }
			 
			 convertView.setTag(holder);
			 
			 
		} else {
			holder = (GalleryItemHolder) convertView.getTag();
		}
		
		// Items without an own image fall back to the image of their linked content
		String imgurl = "";
		// The fallback needs a type-2 link with content and an empty own URL. A cover wins over
		// the content's imageUrl whenever a cover exists, so a cover with an empty URL yields no
		// image.
		if(item.link.type == 2 && item.link.content != null && item.imageUrl.equals("")){
			if(item.link.content.cover != null){
				if(!item.link.content.cover.url.equals(""))
				{
					imgurl = item.link.content.cover.url;
				}
			}else{
				if(!item.link.content.imageUrl.equals("")){
					imgurl = item.link.content.imageUrl;
				}
			}
		}else{
			imgurl = item.imageUrl;
		}
		
		// An empty URL starts no load and clears the image, so a recycled row shows no other picture.
		if(!imgurl.equals("")){
			ModulePageLayout.getImageLoader(owner).loadImage(context, ApiClient.getImageUrl(context,imgurl,itemWidth,itemHeight),
					holder.image, ModulePageLayout.getDefaultImage(owner), itemWidth, itemHeight, null, 0);
		}else{
			holder.image.setImageDrawable(null);
		}
		
		// Text is set only in modes 0 and 1 while titles are shown. item.title must be non-null
		// here, and it is parsed as HTML, so any markup in it is rendered.
		if(mode <= 1 && !config.hideTitle){
			if(!item.title.equals(""))
			{
				holder.title.setVisibility(View.VISIBLE);
				holder.title.setText(Html.fromHtml(item.title));
			}else{
				holder.title.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
	

}
