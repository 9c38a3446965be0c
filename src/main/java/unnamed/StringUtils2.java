/*
 * String helpers for converting camel case to underscore form and for testing null or empty text.
 */
package unnamed;

public final class StringUtils2 {

    private StringUtils2() {
    }

    /**
     * Text that already contains an underscore is returned unchanged. Otherwise an underscore is
     * inserted before each uppercase letter without changing case, e.g. "userName" becomes
     * "user_Name".
     */
    public static String toUnderscoreCase(String str){
        String result = str;
        StringBuilder sb = new StringBuilder(str);
        if(!str.contains("_")){
            int u = 0;
            for(int i = 0; i < str.length(); i++){
                if(Character.isUpperCase(str.charAt(i))){
                    // u shifts the insertion point by the underscores already added, e.g. "ABc"
                    // becomes "_A_Bc".
                    sb.insert(i + u, "_");
                    u++;
                }
            }
            result = sb.toString();
        }

        return result;
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
    

}
