package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Function ids of the AI tools and the home entries. The same id travels in the "type" extra from
 * the home feed and the guide page to the tool pages, is sent as functionid to the rights checks
 * and names the function in tracking. The screens name the same function differently, so several
 * constants share one id.
 */
public class AIFunctionType {

    /** AI消除 */
    public static final int PHOTO_REMOVE = 0;
    /** 人像抠图 */
    public static final int PORTRAITS_KOUTU = 1;
    /** AI舞蹈 */
    public static final int AI_DANCE = 2;
    /** 照片上色 */
    public static final int PHOTO_COLORING = 3;
    /** AI写真 (the AI-portrait catalogue opens the guide page with 4) */
    public static final int STAR_ENTRY = 4;
    /** AI放大 */
    public static final int AI_ZOOMIN = 5;
    /** 性别转换 */
    public static final int SEX_TRANSFER = 6;
    /** 提取人像 */
    public static final int FACE_DETECTION = 7;
    /** AI美妆 */
    public static final int AI_MAKEUP = 8;
    /** 照片变活 */
    public static final int PHOTO_MAKE_LIVE = 9;
    /** 照片会唱歌 */
    public static final int MUSIC_DRIVEN_LYRICS = 10;
    /** AI换发型 */
    public static final int HAIR_STYLE = 11;
    /** AI证件照 */
    public static final int IMAGE_AI_ARTIFACT = 12;
    /** AI去水印 */
    public static final int REMOVE_WATERMARK = 13;

    /** 画布编辑 (saving a logo from the canvas editor) */
    public static final int CANVAS_EDIT = 1015;
    /** AI一键LOGO */
    public static final int AI_LOGO = 14312;

    // Names used by the tool pages (AIBuildActivity, AIHairStyleActivity, AIIdentificationActivity).
    public static final int ELIMINATE = PHOTO_REMOVE;
    public static final int CUTOUT = PORTRAITS_KOUTU;
    public static final int COLORIZE = PHOTO_COLORING;
    public static final int LOGO_TEMPLATE = STAR_ENTRY;
    public static final int UPSCALE = AI_ZOOMIN;
    public static final int SWAP_GENDER = SEX_TRANSFER;
    public static final int EXTRACT_PORTRAIT = FACE_DETECTION;
    public static final int MAKEUP = AI_MAKEUP;
    public static final int PHOTO_ANIMATE = PHOTO_MAKE_LIVE;
    public static final int PHOTO_SING = MUSIC_DRIVEN_LYRICS;
    public static final int HAIRSTYLE = HAIR_STYLE;
    public static final int ID_PHOTO = IMAGE_AI_ARTIFACT;
    public static final int BUILD = HAIR_STYLE;

    // Names used by the video pages (AIVideoActivity, VideoDetailActivity) and by the video history
    // tabs (animate2, i2v and SingSong tasks).
    public static final int AIDANCE = AI_DANCE;
    public static final int IMAGE_TO_VIDEO = PHOTO_MAKE_LIVE;
    public static final int IMAGE_TO_SING = MUSIC_DRIVEN_LYRICS;
    public static final int VIDEO = AI_DANCE;
    public static final int IMAGE = PHOTO_MAKE_LIVE;
    public static final int DIGITAL = MUSIC_DRIVEN_LYRICS;

    // Home feed entries: IDENTIFY opens the ID photo list; LOGO switches to tab 1 (the AI-portrait
    // catalogue) and LOVER to tab 2 (one-tap AI logo), so they carry those functions' ids.
    public static final int IDENTIFY = IMAGE_AI_ARTIFACT;
    public static final int LOGO = STAR_ENTRY;
    public static final int LOVER = AI_LOGO;

    // Functions whose rights are checked and spent around a generation.
    public static final int AI_FUNCTION = IMAGE_AI_ARTIFACT;
    public static final int IMAGE_FILTER = PORTRAITS_KOUTU;
    public static final int SCALE = AI_ZOOMIN;

    // What a tool needs of the picture (AIToolsRemindUtils): the upload hint and the route.
    public static final int TYPE_PORTRAIT = PORTRAITS_KOUTU;
    public static final int TYPE_PHOTO = FACE_DETECTION;
    public static final int TYPE_FACE_PORTRAIT = SEX_TRANSFER;
    public static final int TYPE_FACE = AI_MAKEUP;
    public static final int TYPE_HAIR_STYLE = HAIR_STYLE;
    public static final int TYPE_IMAGE_ENHANCE = AI_ZOOMIN;
    public static final int TYPE_PORTRAIT_CREATE = STAR_ENTRY;
    public static final int TYPE_FACE_CREATE = IMAGE_AI_ARTIFACT;
    public static final int TYPE_BUILD = PHOTO_COLORING;
    public static final int TYPE_GENERATE = PHOTO_REMOVE;
    public static final int TYPE_VIDEO = PHOTO_MAKE_LIVE;
    public static final int TYPE_FULL_BODY_VIDEO = AI_DANCE;
    public static final int TYPE_PORTRAIT_VIDEO = MUSIC_DRIVEN_LYRICS;

    /**
     * Function id to the name sent with tracking events. Read-only; the other map names are the
     * same map.
     */
    public static final Map<Integer, String> FUNCTION_NAMES;

    static {
        Map<Integer, String> names = new HashMap<>();
        names.put(PHOTO_REMOVE, "AI消除");
        names.put(PORTRAITS_KOUTU, "人像抠图");
        names.put(AI_DANCE, "AI舞蹈");
        names.put(PHOTO_COLORING, "照片上色");
        names.put(STAR_ENTRY, "AI写真");
        names.put(AI_ZOOMIN, "AI放大");
        names.put(SEX_TRANSFER, "性别转换");
        names.put(FACE_DETECTION, "提取人像");
        names.put(AI_MAKEUP, "AI美妆");
        names.put(PHOTO_MAKE_LIVE, "照片变活");
        names.put(MUSIC_DRIVEN_LYRICS, "照片会唱歌");
        names.put(HAIR_STYLE, "AI换发型");
        names.put(IMAGE_AI_ARTIFACT, "AI证件照");
        names.put(REMOVE_WATERMARK, "AI去水印");
        names.put(CANVAS_EDIT, "LOGO编辑");
        names.put(AI_LOGO, "AI一键LOGO");
        FUNCTION_NAMES = Collections.unmodifiableMap(names);
    }

    public static final Map<Integer, String> functionNames = FUNCTION_NAMES;
    public static final Map<Integer, String> typeNames = FUNCTION_NAMES;
    public static final Map<Integer, String> TYPE_NAMES = FUNCTION_NAMES;
    public static final Map<Integer, String> TRACK_NAMES = FUNCTION_NAMES;

    private AIFunctionType() {
    }
}
