ui_countdown
- Delay -
active: false
- Duration - 
lowMin: 1500.0
lowMax: 1500.0
- Image Path -
ui_countdown.png
