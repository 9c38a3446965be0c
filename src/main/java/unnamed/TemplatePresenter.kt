/*
 * Sends template-related requests through ApiClient.send and forwards the results to the attached
 * TemplateJsonViewActivity. Each request builds a one-entry HashMap, serializes it with Gson and
 * posts it to "/ailogo/api/" under a numeric code string. The success callbacks for categories and
 * templates hand data.data to the view, and fetched template data goes to consume. Every method
 * reads view with !!, so the presenter must have a view attached, or a NullPointerException is
 * thrown.
 */
package unnamed

import com.google.gson.Gson
import com.velvabex.logoai.BaseApplication
import com.velvabex.logoai.aiui.activity.TemplateJsonViewActivity
import com.velvabex.logoai.network.bean.BaseNetBean
import com.velvabex.logoai.network.bean.CategaryBean
import com.velvabex.logoai.network.bean.TemplateBean

import java.util.HashMap

class TemplatePresenter : BasePresenter<TemplateJsonViewActivity>() {

	/**
	 * With the default id the JSON body is {"id":5}. The request uses the application context, so
	 * only the success callback needs the view.
	 */
	fun loadCategories(id: Int = 5) {
		val params = HashMap<String, Any>()
		params["id"] = id
		val jsonParam = Gson().toJson(params)

		ApiClient.send(
			BaseApplication.getInstance(),
			"80207",
			"/ailogo/api/",
			jsonParam,
			object : ApiCallback<BaseNetBean<List<CategaryBean>>>() {
				// data.data is passed through unchecked, so the view receives whatever list (or
				// null) the response carried.
				override fun onSuccess(data: BaseNetBean<List<CategaryBean>>) {
					view!!.onCategoriesLoaded(data.data)
				}

				override fun onFailure(code: String, msg: String) {
				}
			}
		)
	}

	fun loadTemplates(id: Int) {
		val params = HashMap<String, Any>()
		params["id"] = id
		val jsonParam = Gson().toJson(params)

		ApiClient.send(
			BaseApplication.getInstance(),
			"80208",
			"/ailogo/api/",
			jsonParam,
			object : ApiCallback<BaseNetBean<List<TemplateBean>>>() {
				override fun onSuccess(data: BaseNetBean<List<TemplateBean>>) {
					view!!.onTemplatesLoaded(data.data)
				}

				override fun onFailure(code: String, msg: String) {
				}
			}
		)
	}

	/**
	 * Unlike loadTemplates, the id is put in as a String, so "a1" serializes as {"id":"a1"}.
	 * view!!.baseContext is read before sending, so the view must already be attached.
	 */
	fun fetchTemplateData(templateId: String) {
		val params = HashMap<String, Any>()
		params["id"] = templateId
		val jsonParam = Gson().toJson(params)

		ApiClient.send(
			view!!.baseContext,
			"80209",
			"/ailogo/api/",
			jsonParam,
			object : ApiCallback<BaseNetBean<String>>() {
				override fun onSuccess(data: BaseNetBean<String>) {
					// Only a response with code 0 and a non-null payload reaches consume. Any
					// other success response is dropped here.
					if (data.code == 0 && data.data != null) {
						consume(data.data!!)
					}
				}

				override fun onFailure(code: String, msg: String) {
				}
			}
		)
	}

	private fun consume(data: String) {
	}

	/**
	 * The whole template string is sent under the key "templateData", and the reply goes to a
	 * TemplateSaveCallback instance.
	 */
	fun saveTemplateData(templateData: String) {
		val params = HashMap<String, Any>()
		params["templateData"] = templateData
		val jsonParam = Gson().toJson(params)

		ApiClient.send(
			view!!.baseContext,
			"80210",
			"/ailogo/api/",
			jsonParam,
			TemplateSaveCallback()
		)
	}

	class TemplateSaveCallback : ApiCallback<BaseNetBean<String>>() {
		override fun onSuccess(data: BaseNetBean<String>) {
			if (data.code == 0) {
			} else {
			}
		}

		override fun onFailure(code: String, msg: String) {
		}
	}
}
