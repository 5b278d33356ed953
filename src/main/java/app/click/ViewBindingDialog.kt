/*
 * Base dialog that builds a fixed privacy-consent layout, animates its content in and out, and
 * keeps its own copy of the cancel rules. onCreate inflates the layout and checks six child views
 * in turn. It wraps them in ScrollBinding, sizes the window, makes the content container a
 * tap-to-close area and fills the agreement text. contentView is set during onCreate and acts as
 * the switch for animation: onStart plays showAnimation on it, and dismiss plays dismissAnimation,
 * whose end callback performs the real close. The cancelable and canceledOnTouchOutside fields
 * shadow the framework flags so the container's click handler can read them.
 */
package app.click

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.BounceInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding

import app.privacy.binding.ScrollBinding
import com.galtelio.arroga.R
import com.galtelio.arroga.utils.SpanUtils
import com.hjq.shape.view.ShapeTextView

abstract class ViewBindingDialog<VB : ViewBinding>(context: Context) :
    AppCompatDialog(context, R.style.common_animation_dialog) {

    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException
     * because it is lateinit.
     */
    lateinit var binding: VB
        private set

    /** 内容区域 View  */
    var contentView: ViewGroup? = null
        /**
         * Stays null until onCreate finds the window's content container. While it is null,
         * dismiss closes at once and onStart plays no animation.
         */
        private set

    /** 是否能通过点击或者返回键关闭掉这个 Dialog  */
    private var cancelable = true

    /** 是否能通过点击到外部区域来关闭掉这个 Dialog  */
    private var canceledOnTouchOutside = true

    /** 动画相关  */
    private var showAnimation: AnimationSet?
    private var dismissAnimation: AnimationSet?

    init {
        // Requested in init, before any content exists, because a window feature must be requested
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)


        // 弹出动画
        val fadeIn = AlphaAnimation(0f, 1f)
        // Scales both axes from 0.8 to 1 around the view's centre (pivot 0.5 of its own size), so
        // a 400 px wide view grows from 320 px to 400 px.
        val scaleIn = ScaleAnimation(
            0.8f,
            1f,
            0.8f,
            1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )

        // The fade finishes at 100 ms while the scale runs to 150 ms, so the content is fully
        // opaque before it reaches full size.
        fadeIn.duration = 100
        scaleIn.duration = 150
        showAnimation = AnimationSet(this.context, null)
        showAnimation!!.apply {
            addAnimation(fadeIn)
            addAnimation(scaleIn)
            interpolator = BounceInterpolator() // 弹跳效果插值器
        }

        // 关闭动画
        val fadeOut = AlphaAnimation(1f, 0f)
        // Mirror of the show scale: from 1 down to 0.8 around the centre.
        val scaleOut = ScaleAnimation(
            1f,
            0.8f,
            1f,
            0.8f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        // The set ends only after its longest child, so the close below comes after the 150 ms
        // scale, not the 100 ms fade.
        fadeOut.duration = 100
        scaleOut.duration = 150
        dismissAnimation = AnimationSet(this.context, null)
        dismissAnimation!!.apply {
            addAnimation(fadeOut)
            addAnimation(scaleOut)
            interpolator = OvershootInterpolator() // 回弹效果插值器
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // 不用处理
                }

                override fun onAnimationEnd(animation: Animation) {
                    // The real close happens here, after the exit animation ends. It goes through
                    // super.dismiss, because calling the overridden dismiss would start the
                    // animation again.
                    dismissWithoutAnimation()
                }

                override fun onAnimationRepeat(animation: Animation) {
                    // 不用处理
                }
            })
        }
    }

    /**
     * Skips the animated override; the exit animation's end callback uses this.
     */
    fun dismissWithoutAnimation() {
        super.dismiss()
    }

    /**
     * Closes immediately with no exit animation, exactly as dismissWithoutAnimation does.
     */
    fun dismissNow() {
        super.dismiss()
    }

    /**
     * Once contentView is set, this only starts dismissAnimation, and the window stays open until
     * that animation's end callback. If contentView is not set yet or no animation exists, it
     * closes at once.
     */
    override fun dismiss() {
        if (contentView != null) {
            if (dismissAnimation != null) {
                contentView!!.startAnimation(dismissAnimation)
            } else {
                super.dismiss()
            }
        } else {
            super.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated with a null parent, so the root's own layout params are dropped; the window
        // attributes below set the width instead.
        val root = layoutInflater.inflate(R.layout.dialog_privacy_zhenzhen, null, false)
        // 当前查找的控件 ID，找不到时用于报错
        var missingViewId = R.id.NestedScrollView
        // Views are looked up in a fixed order, and missingViewId is moved forward before each
        // lookup so that the first absent view is the one reported. For example, if tv_agree is
        // missing, missingViewId holds R.id.tv_agree when control falls through to the throw at
        // the end.
        val NestedScrollView = root.findViewById<NestedScrollView>(R.id.NestedScrollView)
        if (NestedScrollView != null) {
            missingViewId = R.id.imageview
            val imageview = root.findViewById<ImageView>(R.id.imageview)
            if (imageview != null) {
                missingViewId = R.id.tv_agree
                val tvAgree = root.findViewById<ShapeTextView>(R.id.tv_agree)
                if (tvAgree != null) {
                    missingViewId = R.id.tv_desc
                    val tvDesc = root.findViewById<TextView>(R.id.tv_desc)
                    if (tvDesc != null) {
                        missingViewId = R.id.tv_disagree
                        val tvDisagree = root.findViewById<ShapeTextView>(R.id.tv_disagree)
                        if (tvDisagree != null) {
                            missingViewId = R.id.tv_title
                            val tvTitle = root.findViewById<TextView>(R.id.tv_title)
                            if (tvTitle != null) {
                                // The root is cast to ConstraintLayout, so the layout's root must
                                // be that type or this throws ClassCastException.
                                val binding = ScrollBinding(root as ConstraintLayout, NestedScrollView, imageview, tvAgree, tvDesc, tvDisagree, tvTitle)
                                this.binding = binding as VB
                                // Must come before the window work below, because the content
                                // container has no children to make clickable until the view is
                                // set.
                                setContentView(binding.root)
                                val window = window
                                if (window != null) {
                                    // 允许内容绘制到半透明的状态栏区域
                                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                                    // The width becomes the full screen width (for example 1080 px
                                    // × 1.0 = 1080), and a dimAmount of 0.5 darkens what lies
                                    // behind by half. The params are written back through
                                    // window.attributes so the window applies them.
                                    val params = window.attributes

                                    // 设置宽度为屏幕的宽度
                                    params.width = (context.resources.displayMetrics.widthPixels * 1.0f).toInt()

                                    // 设置背景变暗程度，0 表示不变暗，1 表示完全变暗
                                    params.dimAmount = 0.5f

                                    // 应用新的窗口参数
                                    window.attributes = params

                                    // 设置重力方向为居中
                                    val gravity = Gravity.CENTER
                                    window.setGravity(gravity)

                                    // 获取窗口的根视图
                                    val decorView = window.decorView

                                    // 获取内容区域的容器
                                    val container = decorView.findViewById<ViewGroup>(android.R.id.content)
                                    // Pointing contentView at the whole content container means
                                    // both animations move all of the content, and dismiss
                                    // switches to the animated path from here on.
                                    contentView = container

                                    // 清除内容区域的内边距
                                    container.setPadding(0, 0, 0, 0)

                                    // 遍历容器的所有子视图
                                    for (i in 0 until container.childCount) {
                                        // 子视图可点击，点击内容本身时不会触发容器的关闭逻辑
                                        val child = container.getChildAt(i)
                                        // Children consume taps on the dialog body, so only taps
                                        // on bare container area reach the close handler below.
                                        child.isClickable = true
                                    }
                                    // 给内容区域设置点击监听器
                                    container.setOnClickListener { v: View? ->
                                        // 没有允许被取消，就不用去关闭 Dialog 了
                                        // 没有允许点击外部关闭，就不用去关闭 Dialog 了
                                        if (!cancelable || !canceledOnTouchOutside) {
                                            // After onCreate has called setCancelable(false),
                                            // every tap returns here unless both fields are set
                                            // back to true.
                                            return@setOnClickListener
                                        }
                                        if (isShowing) {
                                            // cancel reaches the OnCancelListener registered
                                            // below, which calls the animated dismiss.
                                            cancel()
                                        }
                                    }
                                }
                                super.onCreate(savedInstanceState)
                                // Calls super directly because the field already holds this value
                                // and needs no update through the override.
                                super.setCanceledOnTouchOutside(canceledOnTouchOutside)
                                setOnCancelListener(DialogInterface.OnCancelListener { v: DialogInterface? ->
                                    // 取消时走带动画的关闭
                                    dismiss()
                                })
                                // The instance must be a PrivacyDialog, or this cast throws
                                // ClassCastException.
                                val dialog: PrivacyDialog = this as PrivacyDialog
                                // Through the override this also clears canceledOnTouchOutside, so
                                // neither the back key nor outside taps close the dialog.
                                dialog.setCancelable(false)
                                // 获取应用程序的名称
                                val appName = dialog.context.getString(R.string.appName)
                                // 协议说明文本控件
                                val textView = dialog.binding!!.text
                                // The agreement text is built in five segments. Each one is staged
                                // on spanUtils and committed with applySpan before the next, and
                                // type is reset to 0 after each commit.
                                val spanUtils = SpanUtils(textView)
                                spanUtils.append("亲爱的用户，欢迎使用"+appName+"，为了更好地保护您的隐私和个人信息安全，我们根据国家法律规定拟定")
                                spanUtils.foregroundColor = Color.parseColor("#333333")
                                spanUtils.applySpan()
                                spanUtils.type = 0
                                // 设置应用程序的用户协议
                                spanUtils.text = "《用户协议》"
                                // The link segment gets its own colour and
                                // UserAgreementClickListener, which opens WebActivity.
                                spanUtils.setClickSpan(Color.parseColor("#2B9C1F"), false, UserAgreementClickListener(dialog))
                                spanUtils.applySpan()
                                spanUtils.type = 0
                                // 设置和
                                spanUtils.text = "和"
                                spanUtils.foregroundColor = Color.parseColor("#333333")
                                spanUtils.applySpan()
                                spanUtils.type = 0
                                // 设置应用程序的隐私政策
                                spanUtils.text = "《隐私政策》"
                                // This link uses PrivacyPolicyClickListener, which opens
                                // WebTwoActivity.
                                spanUtils.setClickSpan(Color.parseColor("#2B9C1F"), false, PrivacyPolicyClickListener(dialog))
                                spanUtils.applySpan()
                                spanUtils.type = 0
                                // 设置应用程序的其他内容
                                spanUtils.text = "，请您在使用前仔细阅读，请知悉您点击“同意”按钮代表您已同意前述协议及以下约定："+
                                        " 1.您同意隐私政策仅代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。"+
                                        " 2. 相应设备权限并不会默认开启，当涉及重要或敏感的设备权限时，我们会在您使用到相应业务功能时，另行弹窗再次征得您的同意后开启；权限开启后，您还可以随时诵讨设备设置关闭权限；你不同意开启权限，将不会影响其他非相关业务功能的正常使用。针对个人敏感信息，我们会单独征得您的同意后进行处理。"
                                spanUtils.foregroundColor = Color.parseColor("#333333")
                                spanUtils.applySpan()
                                val spanTarget = spanUtils.textView
                                // The assembled builder is copied to the target view only when
                                // spanUtils holds one.
                                if (spanTarget != null) {
                                    spanTarget.text = spanUtils.builder
                                }
                                spanUtils.isCreated = true
                                // Both listeners take the dialog, which is this same object, so
                                // they act on this dialog.
                                dialog.binding!!.button.setOnClickListener(AgreeClickListener(dialog))
                                dialog.binding!!.actionButton.setOnClickListener(DisagreeClickListener(dialog))
                                // Leaving here marks success; reaching the code below means a
                                // lookup in the chain returned null.
                                return
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form, so the message names the view,
        // such as one ending in id/tv_title.
        val missingId = root.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun onStart() {
        super.onStart()

        // Dialog 弹出动画
        if (contentView != null) {
            // onStart runs on every show, so the entry animation plays each time the dialog is
            // shown, not only the first time.
            if (showAnimation != null) {
                contentView!!.startAnimation(showAnimation)
            }
        }
    }

    /**
     * Mirrors the framework flag for the container handler. Turning it off also clears
     * canceledOnTouchOutside, but turning it back on does not restore that flag.
     */
    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        this.cancelable = cancelable
        if (!cancelable) {
            canceledOnTouchOutside = false
        }
    }

    /**
     * Mirrors the outside-touch flag for the container handler, which still closes the dialog only
     * if cancelable is also true.
     */
    override fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean) {
        super.setCanceledOnTouchOutside(canceledOnTouchOutside)
        this.canceledOnTouchOutside = canceledOnTouchOutside
    }
}
