/*
 * Shows a course's details as HTML in a WebView. The course id comes from the "key" extra and is
 * fetched through ApiClient with request code "1192" and action_type "detail". Users who are not
 * VIP see a button that opens VipCenterActivity, and their WebView takes no touch input, so it
 * cannot be scrolled or zoomed. A successful response is parsed as BaseNetBean<CourseBean>, and
 * its content is wrapped in a page whose script resizes wide images. A failed request leaves the
 * view empty.
 */
package com.velvabex.logoai.aiui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import com.google.gson.reflect.TypeToken
import com.velvabex.logoai.aiui.activity.mine.VipCenterActivity
import com.velvabex.logoai.network.bean.BaseNetBean
import com.velvabex.logoai.network.bean.CourseBean
import com.velvabex.logoai.utils.GsonUtils
import com.velvabex.logoai.utils.StringUtil
import unnamed.ActivityCourseInfoBinding
import unnamed.ApiClient
import unnamed.FeedbackConfig
import unnamed.RequestCallback

class RelationshipCourseInfoActivity : BaseVBActivity<ActivityCourseInfoBinding>() {

    override fun initViews() {
        setImmersiveTitleBarDarkMode(binding.titleBar.titleLayout)
        binding.titleBar.rightTv.text = "详情"

        // VIP status is read once here, so the page does not react if it changes while open.
        if (FeedbackConfig.getInstance().isVip) {
            binding.vipBtn.visibility = View.GONE
        } else {
            binding.vipBtn.visibility = View.VISIBLE
            val webView = binding.webView
            webView.isVerticalScrollBarEnabled = false
            webView.isHorizontalScrollBarEnabled = false
            // Returning true consumes every touch, so the WebView never scrolls or handles taps.
            webView.setOnTouchListener { _, _ -> true } // 禁止 WebView 滚动

            val settings = webView.settings
            settings.setSupportZoom(false)
            settings.builtInZoomControls = false
            settings.displayZoomControls = false // 说明：不显示缩放按钮
        }

        val courseId = intent.getStringExtra("key")
        // Without an id no request is made, and the WebView stays blank.
        if (courseId != null) {
            loadCourseDetail(courseId)
        }
        setupListeners()
    }

    private fun loadCourseDetail(id: String) {
        val params = HashMap<String, String>()
        params["action_type"] = "detail"
        params["id"] = id
        // The parameter map is sent as a JSON string.
        ApiClient.request(this, "1192", GsonUtils.beanToJson(params), object : RequestCallback{
            @SuppressLint("SetJavaScriptEnabled")
            override fun onSuccess(result: String) {
                // An empty response is ignored, and the view stays blank.
                if (!StringUtil.isEmpty(result)) {
                    val bean = GsonUtils.buildGson().fromJson<BaseNetBean<CourseBean>>(result, object : TypeToken<BaseNetBean<CourseBean>?>() {}.type)
                    val settings = binding.webView.settings
                    // Centers images. After each image loads, the script sets it to full width if
                    // its rendered width is more than the window width minus 100 px, otherwise to
                    // its natural size. Example: with a 400 px window, a 350 px image exceeds 300
                    // and becomes 100% wide. The script runs on page load and on resize, and
                    // images that are already loaded are handled at once.
                    val htmlData = """
    <html>
    <head>
        <style>
            img {
                display: block;
                margin: 0 auto;
            }
        </style>
        <script type="text/javascript">
            function adjustImages() {
                var images = document.getElementsByTagName('img');
                for (var i = 0; i < images.length; i++) {
                    var img = images[i];
                    img.onload = function() {
                        if (this.clientWidth > window.innerWidth-100) {
                                this.style.width = '100%';
                                this.style.height = 'auto';
                            } else {
                                this.style.width = 'auto';
                                this.style.height = 'auto';
                            }
                        };
                        if (img.complete) {
                            img.onload();
                        }
                }
            }
            window.onload = adjustImages;
            window.onresize = adjustImages;
        </script>
    </head>
    <body>${bean.data.content}</body>
    </html>"""
                    // The image-sizing script runs only with JavaScript turned on, so this must be
                    // set before loading.
                    settings.javaScriptEnabled = true
                    settings.builtInZoomControls = false
                    settings.setSupportZoom(false)
                    settings.displayZoomControls = false
                    // With these two settings off, the page is laid out at the view's width rather
                    // than a wide viewport.
                    settings.useWideViewPort = false
                    settings.loadWithOverviewMode = false
                    // The null base URL means the content has no origin to resolve relative links
                    // against.
                    binding.webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null)
                }
            }

            // Failures are ignored, with no message or retry.
            override fun onFailed(result: String) {
            }
        })
    }

    private fun setupListeners() {
        // The listener is set even for VIP users, whose button is hidden.
        binding.vipBtn.setOnClickListener { startActivity(Intent(this, VipCenterActivity::class.java)) }
    }
}
