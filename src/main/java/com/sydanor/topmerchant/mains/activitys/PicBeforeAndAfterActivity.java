/*
 * Shows a swipeable pager of images whose paths arrive in the launching Intent under "photo_list".
 * initData sets up the title bar, reads that list and hands it to bindView, which installs a
 * preview adapter on the pager. The back button closes the screen.
 */
package com.sydanor.topmerchant.mains.activitys;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.base.mains.BaseActivity;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.gallery.PreviewAdapter;

import java.util.ArrayList;
import java.util.List;

public class PicBeforeAndAfterActivity extends BaseActivity {
    @BindView(R.id.fix_view_pager)
    ViewPager fix_view_pager;
    @BindView(R.id.ib_back)
    ImageView ib_back;
    @BindView(R.id.include10)
    Toolbar toolbars;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_before_and_after;
    }

    @Override
    protected void initData() {
        super.initData();
        // Fits the bound toolbar to the immersive status bar before the title text is set.
        ImmersionBar.setTitleBar(this,toolbars);
        tv_common_title.setText("查看图片");
        Intent intent = getIntent();
        // The list is passed on as read, with no null or empty check.
        ArrayList<String> photoList = intent.getStringArrayListExtra("photo_list");
        bindView(photoList);
    }

    @OnClick({R.id.ib_back})
    public void onClick(View view){
        if(view.getId() == R.id.ib_back){
            finish();
        }
    }

    /**
     * Takes a raw List so both String paths and AlbumFile items fit; loadPreview decides per item.
     */
    private void bindView(List mPreviewData){
        PreviewAdapter adapter = new PreviewAdapter(this,mPreviewData) {
            @Override
            protected void loadPreview(ImageView imageView, Object path, int currentPosition) {
                if (path instanceof String){
                    Album.getAlbumConfig().getAlbumLoader().load(imageView, (String) path);
                }else if (path instanceof AlbumFile) {
                    Album.getAlbumConfig().getAlbumLoader().load(imageView, (AlbumFile) path);
                }
            }
        };
        fix_view_pager.setAdapter(adapter);
    }
}
