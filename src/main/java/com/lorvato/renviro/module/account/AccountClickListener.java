/*
 * Runs one of three click handlers, chosen by the kind given to the constructor, and casts the
 * stored object to the matching host. Kind 0 sends a WeChat authorization request from
 * AccountSafeActivity when no WeChat account is linked. Kind 1 toggles pause and resume on a
 * PlayerFragment. Any other kind forwards to WeChatLoginActivity.handleClick().
 */
package com.lorvato.renviro.module.account;

import android.media.MediaPlayer;
import android.view.View;

import com.lorvato.renviro.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorvato.renviro.databinding.FragmentPlayerBinding;
import com.lorvato.renviro.manager.DictVoiceManager;
import com.lorvato.renviro.module.learningnew.fragment.PlayerFragment;
import com.lorvato.renviro.module.login.activity.WeChatLoginActivity;

/**
 * ###0
 * 微信授权登录
 *
 * ###1
 * 切换播放/暂停,控制学习进度播放
 *
 * ###其它
 * 微信登录页点击
 */
public final class AccountClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. It must match the type of the stored object, or the cast there
     * throws ClassCastException.
     */
    public final int kind;
    public final Object activity;

    public AccountClickListener(Object activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                final AccountSafeActivity activity = (AccountSafeActivity) this.activity;
                // A request is sent only while hasWechat is false; otherwise the click does
                // nothing.
                if (!activity.hasWechat) {
                    final IWXAPI api = WXAPIFactory.createWXAPI( activity, "YOUR_WECHAT_APP_ID", true);
                    final SendAuth.Req req = new SendAuth.Req();
                    // The result of the authorization does not come back from sendReq; it arrives
                    // later through the SDK's callback path.
                    req.scope = "snsapi_userinfo";
                    api.sendReq(req);
                }
                break;
            case 1:
                final PlayerFragment fragment = (PlayerFragment) this.activity;
                // The view's selected state tracks playback: unselected means playing. So the
                // first click pauses and the next one resumes.
                final boolean isS = v.isSelected();
                if (!isS) {
                    v.setSelected(true);
                    ((FragmentPlayerBinding) fragment.getBinding()).nextButton.setImageResource(R.drawable.ic_player_play);
                    // Stop and reset happen only when a progress task exists; without one, only
                    // the selection and the icon change.
                    if (fragment.progressTask != null) {
                        fragment.handler.removeCallbacks(fragment.progressTask);
                        final MediaPlayer player = DictVoiceManager.mediaPlayer;
                        if (player!=null){
                            player.stop();
                        }
                        // reset() after stop() returns the MediaPlayer to its idle state, so it
                        // needs preparing again before it can start.
                        final MediaPlayer player1 = DictVoiceManager.mediaPlayer;
                        if (player1!=null){
                            player1.reset();
                        }
                    }
                }else {
                    v.setSelected(false);
                    ((FragmentPlayerBinding) fragment.getBinding()).nextButton.setImageResource(R.drawable.ic_player_pause);
                    // Reposting progressTask to the handler is the only resume step here; this
                    // branch never calls start on the player.
                    if (fragment.progressTask != null) {
                        fragment.handler.post(fragment.progressTask);
                    }
                }
                break;
            // Any kind other than 0 or 1 lands here, so the stored object must be a
            // WeChatLoginActivity.
            default:
                ((WeChatLoginActivity) this.activity).handleClick();
                break;
        }
    }
}
