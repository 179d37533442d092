/*
 * View for the custom-dial screen; CustomDialPresenterImpl hands itself over through setPresenter.
 */
package app.dial.preview

import app.base.BasePresenter

interface CustomDialView : BasePresenter<CustomDialPresenter> {
}
